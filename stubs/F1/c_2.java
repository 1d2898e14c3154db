// Stand-in for a library handler wrapper (shrunk name c_2).
package F1;

public class c_2 {

    /**
     * Runs at once, unlike Handler.post, which queues it.
     */
    public boolean post(Runnable runnable) {
        runnable.run();
        return true;
    }
}
