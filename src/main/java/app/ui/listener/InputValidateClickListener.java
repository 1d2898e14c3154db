/*
 * Checks text typed into a dialog's EditText and acts on it in one of two modes, set by the
 * constructor used. Kind 0 compares an entered code with a value from the factory's session
 * object. On a match it confirms through the factory's callback and closes the factory's dialog.
 * Kind 1 takes a report description and, when the network is available, sends it through
 * DataSyncTask with request data built by the presenter's ApiClient. A failed check puts an error
 * on the field and focuses it instead of closing anything.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.media.ApiClient;
import com.selrotra.br.R;
import datasource.HttpDataSourceFactory;
import app.iptv.DataSyncTask;
import utils.AppUtils;
import report.ReportPresenter;
import app.versioning.MultiTypeHolder;

public final class InputValidateClickListener implements View.OnClickListener {
    public final EditText input;
    public final int kind;
    /**
     * source and extra are held as Object and cast back in onClick by kind. Kind 0 holds an
     * HttpDataSourceFactory and a Context. Kind 1 holds a ReportPresenter and a String.
     */
    public final Object source;
    public final Object extra;

    /**
     * Sets code-check mode. extra holds the Context used to load the error strings.
     */
    public InputValidateClickListener(HttpDataSourceFactory source, EditText input, Context context, int mode) {
        this.kind = 0;
        this.source = source;
        this.input = input;
        this.extra = context;
    }

    /**
     * Sets report mode. extra is the string passed to buildRequestData right after "post_report".
     */
    public InputValidateClickListener(ReportPresenter source, EditText input, String extra) {
        this.kind = 1;
        this.source = source;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HttpDataSourceFactory factory = (HttpDataSourceFactory) source;
                Context context = (Context) extra;
                EditText editText = input;
                // Blank or whitespace-only input is rejected first. Otherwise the untrimmed text
                // must equal the session value exactly, so " abc" fails against "abc".
                if (editText.getText().toString().trim().isEmpty()) {
                    editText.setError(context.getString(R.string.error_enter_code));
                    editText.requestFocus();
                } else if (((w_2) factory.session).o().equals(editText.getText().toString())) {
                    ((ConfirmCallback) factory.callback).confirm();
                    // The callback is confirmed before the dialog is dismissed. On a mismatch the
                    // dialog stays open and shows the incorrect-code error.
                    Dialog dialog = (Dialog) factory.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    editText.setError(context.getString(R.string.error_incorrect_code));
                    editText.requestFocus();
                }
                break;
            default:
                ReportPresenter presenter = (ReportPresenter) source;
                String description = (String) extra;
                Context activity = (Activity) presenter.activity;
                EditText editText2 = input;
                // A blank description keeps the dialog open and puts an error on the field.
                if (editText2.getText().toString().trim().isEmpty()) {
                    editText2.setError(activity.getString(R.string.error_enter_description));
                    editText2.requestFocus();
                } else {
                    // The message is sent untrimmed, because the trim above only decides whether
                    // the text is blank.
                    String message = editText2.getText().toString();
                    w_2 session = (w_2) presenter.session;
                    // Without a connection nothing is sent and a short toast is shown. This branch
                    // does not dismiss any dialog on either path.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        new DataSyncTask(new MultiTypeHolder(23, presenter), ((ApiClient) presenter.apiClient).buildRequestData("post_report", description, message, session.J(), session.F())).execute(new String[0]);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.no_connection), 0).show();
                    }
                }
                break;
        }
    }
}
