// Stand-in for kotlinx.coroutines' JobSupport (shrunk name); z is invokeOnCompletion.
package J9;

public class h0_2 {

    public Object z(boolean onCancelling, boolean invokeImmediately, K9.d_2 handler) {
        return null;
    }
}
