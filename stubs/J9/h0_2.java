// Stand-in for kotlinx.coroutines' JobSupport (shrunk name h0_2).
package J9;

public class h0_2 {

    public Object z(boolean onCancelling, boolean invokeImmediately, Object handler) {
        return null;
    }
}
