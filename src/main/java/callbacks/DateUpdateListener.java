/*
 * A two-step callback: onStart before the download begins, then a single onFinish with a status
 * code and a message.
 */
package callbacks;

/**
 * Told by ContentLoadTask when a catalogue section download starts and how it ended: status "1"
 * done, "3" with the reason in message, anything else failed.
 */
public interface DateUpdateListener {
    void onStart();

    void onFinish(String status, String message);
}
