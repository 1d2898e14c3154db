/*
 * Receives a numbered choice from ChoiceClickListener, or a cancel from KeyCancelListener's
 * back-key handling.
 */
package app.ui.listener;

public interface ChoiceCallback {
    void onCancel();

    void setChoice(int i);
}
