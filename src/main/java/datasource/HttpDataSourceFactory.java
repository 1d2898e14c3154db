/*
 * Builds and shows the PIN dialog entirely in the constructor, so creating the object is what
 * opens it. The dialog, callback and session are held as Object fields. The OK listener receives
 * this instance along with the input field and context. The Cancel listener receives only this
 * instance. The input accepts digits only and masks them like a password.
 */
package datasource;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.media.session.w_2;
import android.text.InputType;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotra.br.R;

import app.ui.DialogStyler;
import app.ui.listener.ConfirmCallback;
import app.ui.listener.DismissDialogClickListener;
import app.ui.listener.InputValidateClickListener;
import utils.AppUtils;

/**
 * The parental PIN dialog of a locked category or channel (the name is the invented one its
 * callers use). OK checks the code against the parental password (InputValidateClickListener) and
 * then confirms to callback; Cancel closes it.
 */
public final class HttpDataSourceFactory {

    public final Object session;
    public final Object callback;
    public final Object dialog;

    public HttpDataSourceFactory(Context context, int position, ConfirmCallback callback) {
        this.callback = callback;
        this.session = new w_2(context);

        Dialog pinDialog = new Dialog(context);
        this.dialog = pinDialog;
        pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pinDialog.setContentView(R.layout.dialog_input);
        ((TextView) pinDialog.findViewById(R.id.tv_input_title)).setText(R.string.enter_pin);
        EditText input = pinDialog.findViewById(R.id.et_input);
        // The number class with the password variation brings up a numeric keypad and hides the
        // typed digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinDialog.findViewById(R.id.tv_input_ok).setOnClickListener(new InputValidateClickListener(this, input, context, 0));
        pinDialog.findViewById(R.id.tv_input_cancel).setOnClickListener(new DismissDialogClickListener(this, 0));
        // The transparent window background lets the layout's own background show; it is set
        // before show().
        DialogStyler.setBackground(pinDialog, android.R.color.transparent);
        pinDialog.show();
        Window window = pinDialog.getWindow();
        if (window != null) {
            AppUtils.applyWindowStyle(window);
            // The window is styled and sized after show(). -1 is MATCH_PARENT width and -2 is
            // WRAP_CONTENT height.
            window.setLayout(-1, -2);
        }
    }
}
