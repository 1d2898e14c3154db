// Stand-in for a play-services-measurement internal (Firebase Analytics): the client side of the
// measurement service connection.
package app.events;

import java.util.concurrent.atomic.AtomicReference;

public class EventManager {

    public void verifyThread() {
    }

    public void verifyReady() {
    }

    public AppMetadata buildAppMetadata(boolean withConsent) {
        return null;
    }

    /**
     * Drops the task; the SDK runs it when connected, else queues it.
     */
    public void dispatch(Runnable task) {
    }

    public void refresh(AtomicReference result) {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public boolean isServiceBound() {
        return false;
    }

    public Utils utils() {
        return new Utils();
    }

    public AppMetadata buildMetadata(boolean withConsent) {
        return buildAppMetadata(withConsent);
    }

    public void post(Runnable task) {
        dispatch(task);
    }

    /** The measurement SDK's utils. */
    public static class Utils {

        public int gmsVersion() {
            return 0;
        }
    }
}
