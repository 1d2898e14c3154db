/*
 * Invoked by InputValidateClickListener once the entered code matches, before the dialog closes.
 */
package app.ui.listener;

public interface ConfirmCallback {
    void confirm();
}
