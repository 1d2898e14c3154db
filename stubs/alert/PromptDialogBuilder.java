// Stand-in for appcompat's AlertDialog.Builder: fills PromptParams and builds a PromptDialog.
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class PromptDialogBuilder {
    public final Context context;
    public final PromptParams params = new PromptParams();

    public PromptDialogBuilder(Context context) {
        this.context = context;
    }

    public PromptDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public PromptDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    /**
     * Applies only title, message, view, two buttons and cancelable; appcompat also applies icon,
     * items and listeners, and cancel-on-outside-touch when cancelable.
     */
    public PromptDialog create() {
        PromptDialog dialog = new PromptDialog(context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
