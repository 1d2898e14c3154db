package app.ui.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dialog key listener that turns a back-key press into a cancel on the ChoiceCallback.
 */
public final class KeyCancelListener implements DialogInterface.OnKeyListener {
    public final ChoiceCallback listener;

    public KeyCancelListener(ChoiceCallback choiceCallback) {
        this.listener = choiceCallback;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only a back key press (ACTION_DOWN, KEYCODE_BACK) cancels the dialog
        if (keyEvent.getAction() != 0 || i != 4) {
            return false;
        }
        // The cancel is reported before the dialog is dismissed. Returning true consumes the key
        // so it is not handled again, while other keys return false and pass through.
        listener.onCancel();
        dialogInterface.dismiss();
        return true;
    }
}
