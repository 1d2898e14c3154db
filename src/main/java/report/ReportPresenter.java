/*
 * Shows a report dialog for a title and closes it again. report builds the input dialog, wiring OK
 * to InputValidateClickListener and Cancel to ReportClickListener mode 0, and both listeners hold
 * this presenter. The dialog field is the shared state: handleClick dismisses it only while it is
 * showing, and onFinished first closes the loading dialog. Before report runs, dialog is null and
 * both closing methods do nothing.
 */
package report;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.media.session.w_2;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotra.br.R;

import app.media.ApiClient;
import app.ui.DialogStyler;
import app.ui.listener.InputValidateClickListener;
import app.ui.listener.ReportClickListener;
import dialogs.LoadingDialog;
import utils.AppUtils;

/**
 * "Report a problem" of the details screens: a dialog asks for a message, which is posted with the
 * title to the app maker's panel ("post_report", InputValidateClickListener and DataSyncTask); the
 * panel's answer is shown as a toast and the dialog closes.
 */
public final class ReportPresenter {

    public final Object activity;
    public final Object view;
    public final Object session;
    public final Object apiClient;
    public final Object loadingDialog;
    public Dialog dialog;

    /**
     * The activity is stored twice, as activity and as view. The session object, ApiClient and
     * LoadingDialog are created once here and kept for the presenter's life.
     */
    public ReportPresenter(Activity activity) {
        this.activity = activity;
        this.view = activity;
        this.session = new w_2(activity);
        this.apiClient = new ApiClient(activity, 7);
        this.loadingDialog = new LoadingDialog(activity);
    }

    public void report(String title) {
        Activity host = (Activity) activity;
        // Each call builds a new Dialog and replaces the field, so a later handleClick dismisses
        // only the latest one.
        dialog = new Dialog(host);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_input);
        ((TextView) dialog.findViewById(R.id.tv_input_title)).setText(R.string.report_problem);
        EditText input = dialog.findViewById(R.id.et_input);
        input.setHint(R.string.report_hint);
        dialog.findViewById(R.id.tv_input_ok).setOnClickListener(new InputValidateClickListener(this, input, title));
        dialog.findViewById(R.id.tv_input_cancel).setOnClickListener(new ReportClickListener(this, 0));
        DialogStyler.setBackground(dialog, android.R.color.transparent);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            AppUtils.applyWindowStyle(window);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the
            // screen width and is as tall as its content.
            window.setLayout(-1, -2);
        }
    }

    /** Cancel: closes the dialog. */
    public void handleClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The report was answered (or failed): the loading dialog and the report dialog close. */
    public void onFinished() {
        if (((LoadingDialog) loadingDialog).isShowing()) {
            ((LoadingDialog) loadingDialog).dismiss();
        }
        handleClick();
    }
}
