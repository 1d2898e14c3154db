// Stand-in for appcompat's AlertController.AlertParams (the texts, view and buttons of an alert).
package alert;

import android.content.DialogInterface;
import android.view.View;

public class PromptParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
}
