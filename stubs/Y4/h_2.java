// Stand-in for play-services-tasks' TaskCompletionSource (shrunk name h_2).
package Y4;

public class h_2 {
    public Object result;

    public void b(Object result) {
        this.result = result;
    }
}
