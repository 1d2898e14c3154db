// Stand-in for Firebase In-App Messaging's ExperimentPayload proto.
package campaign;

public class ExperimentPayload {

    /**
     * Always null here; the proto getter returns the stored value.
     */
    public String experimentId() {
        return null;
    }

    public String variantId() {
        return null;
    }

    public String triggerEvent() {
        return null;
    }

    public long startTimeMillis() {
        return 0;
    }

    public long triggerTimeoutMillis() {
        return 0;
    }

    public long timeToLiveMillis() {
        return 0;
    }
}
