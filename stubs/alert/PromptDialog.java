// Stand-in for appcompat's AlertDialog: the platform's AlertDialog.
package alert;

import android.app.AlertDialog;
import android.content.Context;

public class PromptDialog extends AlertDialog {

    public PromptDialog(Context context) {
        super(context);
    }
}
