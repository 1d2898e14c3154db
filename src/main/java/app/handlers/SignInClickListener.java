/*
 * Handles the sign-in screen's buttons, with the action chosen by the mode passed at construction.
 * Mode 0 opens a support chat link, mode 1 validates the form and sends a login request, mode 2
 * restarts the sign-in screen, mode 3 gates access behind a rewarded ad when worker settings
 * exist, and any other mode shows a loading dialog and starts the ad load. The ad flow shares
 * state with AdLoadCallback through activity fields: the login button disabled here is re-enabled
 * there on failure, and the dialog kept in buttonTwo is dismissed there.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import adload.AdRequestData;
import ads.InitCompleteListener;
import alert.PromptDialog;
import alert.PromptDialogBuilder;
import app.media.ApiClient;
import catchup.CatchUpHolder;
import config.AppConfig;
import app.iptv.EpgLoadTask;
import network.ApiRequest;
import toasts.ToastUtils;
import utils.AppUtils;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.yc;

import java.util.ArrayList;

public final class SignInClickListener implements View.OnClickListener {
    public final SignInActivity activity;
    public final int mode;

    public SignInClickListener(SignInActivity signInActivity, int i) {
        this.mode = i;
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SignInActivity signInActivity = this.activity;
        switch (i) {
            case 0:
                try {
                    // The tg: link opens the chat app directly; if no app can handle it,
                    // startActivity throws and the web link is opened instead.
                    signInActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=example_support")));
                    return;
                } catch (Exception e) {
                    signInActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel")));
                    return;
                }
            case 1:
                // Errors from the previous attempt are cleared first, so only problems found in
                // this attempt are shown.
                signInActivity.passwordInput.setError(null);
                signInActivity.urlInput.setError(null);
                signInActivity.userInput.setError(null);
                // The inputs do not map to their names: passwordInput holds the user name and
                // urlInput the password, as the saved keys and the login call below show.
                String userText = signInActivity.userInput.getText().toString();
                String passwordText = signInActivity.passwordInput.getText().toString();
                String urlText = signInActivity.urlInput.getText().toString();
                String serverText = signInActivity.serverInput.getText().toString().trim();
                try {
                    // Values are saved before validation, so even a rejected attempt is stored;
                    // any failure while writing is ignored.
                    SharedPreferences.Editor edit = signInActivity.getSharedPreferences("last_login", 0).edit();
                    edit.putString("last_user", passwordText);
                    edit.putString("last_pass", urlText);
                    edit.putString("last_url", serverText);
                    edit.apply();
                } catch (Exception ignored) {
                }
                boolean hasError = false;
                View focusView = null;
                // Every check runs and focusView keeps the last failing field in the order
                // password, user name, server; e.g. with both urlInput and serverInput empty,
                // focus lands on serverInput.
                if (TextUtils.isEmpty(urlText)) {
                    signInActivity.urlInput.setError(AppUtils.formatError(signInActivity.getString(R.string.err_field_required)));
                    focusView = signInActivity.urlInput;
                    hasError = true;
                }
                if (!TextUtils.isEmpty(urlText) && urlText.isEmpty()) {
                    signInActivity.urlInput.setError(AppUtils.formatError(signInActivity.getString(R.string.err_invalid_password)));
                    focusView = signInActivity.urlInput;
                    hasError = true;
                }
                // A password ending in a space gets its own error message, replacing the one set
                // above.
                if (signInActivity.urlInput.getText().toString().endsWith(" ")) {
                    signInActivity.urlInput.setError(AppUtils.formatError(signInActivity.getString(R.string.err_password_space)));
                    focusView = signInActivity.urlInput;
                    hasError = true;
                }
                // An empty user name field is an error, while an empty userInput is not: it is
                // filled with the user name text instead.
                if (TextUtils.isEmpty(passwordText)) {
                    signInActivity.passwordInput.setError(AppUtils.formatError(signInActivity.getString(R.string.err_field_required)));
                    focusView = signInActivity.passwordInput;
                    hasError = true;
                } else if (TextUtils.isEmpty(userText)) {
                    signInActivity.userInput.setText(signInActivity.passwordInput.getText().toString());
                }
                if (TextUtils.isEmpty(serverText)) {
                    signInActivity.serverInput.setError(AppUtils.formatError(signInActivity.getString(R.string.err_field_required)));
                    focusView = signInActivity.serverInput;
                    hasError = true;
                }
                ArrayList pendingItems = AppConfig.pendingItems;
                if (!pendingItems.isEmpty() && pendingItems.size() > 0) {
                    signInActivity.serverInput.getText().toString();
                    pendingItems.get(0).getClass();
                    throw new ClassCastException();
                }
                // Any failed check stops here; the request is not sent and the last failing field
                // takes focus.
                if (hasError) {
                    if (focusView != null) {
                        focusView.requestFocus();
                        return;
                    }
                    return;
                }
                // The server text is normalized once, and the same URL goes to both the result
                // handler and the request.
                String normalizeUrl = AppUtils.normalizeUrl(signInActivity.serverInput.getText().toString());
                // The network check runs only after the form is valid, so a bad form shows field
                // errors rather than this toast.
                if (!AppUtils.isNetworkAvailable(signInActivity)) {
                    ToastUtils.show(signInActivity, signInActivity.getString(R.string.err_no_network), 0);
                    return;
                }
                // LoginResultHandler, built with mode 1 and the URL, receives the outcome.
                LoginResultHandler loginResultHandler = new LoginResultHandler(signInActivity, normalizeUrl, 1);
                String loginUser = signInActivity.passwordInput.getText().toString();
                String loginPass = signInActivity.urlInput.getText().toString();
                // User name and password are packed into a form by ApiClient, and EpgLoadTask is
                // started with the handler, the URL and that form.
                ApiRequest payload = ApiClient.buildCredentialsForm(loginUser, loginPass);
                new EpgLoadTask(loginResultHandler, normalizeUrl, payload).execute(new String[0]);
                return;
            case 2:
                Intent intent = new Intent(signInActivity, SignInActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(335544320);
                signInActivity.startActivity(intent);
                // The current instance finishes so the freshly started one replaces it.
                signInActivity.finish();
                return;
            case 3:
                // Both worker settings must be non-empty for the ad gate; otherwise the worker
                // config dialog is shown instead.
                String workerEndpoint = signInActivity.getWorkerEndpoint();
                String workerApiKey = signInActivity.getWorkerApiKey();
                if (!TextUtils.isEmpty(workerEndpoint) && !TextUtils.isEmpty(workerApiKey)) {
                    // Dimmed to 0.6 alpha and disabled until AdLoadCallback turns it back on after
                    // a failed load.
                    signInActivity.loginButton.setEnabled(false);
                    signInActivity.loginButton.setAlpha(0.6f);
                    // An earlier gate dialog is dismissed before buttonOne is replaced.
                    Dialog dialog = signInActivity.buttonOne;
                    if (dialog != null && dialog.isShowing()) {
                        signInActivity.buttonOne.dismiss();
                    }
                    LinearLayout linearLayout = new LinearLayout(signInActivity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    // Padding and the 72 dp icon go through dpToPx, so they scale with screen
                    // density.
                    linearLayout.setPadding(signInActivity.dpToPx(24), signInActivity.dpToPx(24), signInActivity.dpToPx(24), signInActivity.dpToPx(16));
                    // Gravity 1 is CENTER_HORIZONTAL and 17 below is CENTER.
                    linearLayout.setGravity(1);
                    ImageView imageView = new ImageView(signInActivity);
                    imageView.setImageResource(R.mipmap.ic_launcher);
                    int iconWidth = signInActivity.dpToPx(72);
                    int iconHeight = signInActivity.dpToPx(72);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
                    layoutParams.bottomMargin = signInActivity.dpToPx(12);
                    imageView.setLayoutParams(layoutParams);
                    TextView textView = new TextView(signInActivity);
                    textView.setText("SKYWAVE");
                    textView.setTextSize(16.0f);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(17);
                    TextView textView2 = new TextView(signInActivity);
                    textView2.setText("Você precisa assistir um anúncio para gerar seu acesso.");
                    // -3355444 is the ARGB value of Color.LTGRAY.
                    textView2.setTextColor(-3355444);
                    textView2.setGravity(17);
                    Button button = new Button(signInActivity);
                    button.setText("VER ANÚNCIO");
                    // The button reuses this class with mode 4, which lands in the default branch
                    // that loads the ad.
                    button.setOnClickListener(new SignInClickListener(signInActivity, 4));
                    linearLayout.addView(imageView);
                    linearLayout.addView(textView);
                    linearLayout.addView(textView2);
                    linearLayout.addView(button);
                    PromptDialogBuilder promptBuilder = new PromptDialogBuilder(signInActivity);
                    promptBuilder.setView(linearLayout);
                    // The gate can be cancelled, unlike the loading dialog built in the default
                    // branch.
                    promptBuilder.params.cancelable = true;
                    signInActivity.buttonOne = promptBuilder.create();
                    signInActivity.buttonOne.show();
                    return;
                }
                signInActivity.showWorkerConfigDialog();
                return;
            default:
                // The gate dialog is dismissed without an isShowing check, then any older loading
                // dialog is closed before buttonTwo is replaced.
                PromptDialog promptDialog = signInActivity.buttonOne;
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                Dialog dialog2 = signInActivity.buttonTwo;
                if (dialog2 != null && dialog2.isShowing()) {
                    signInActivity.buttonTwo.dismiss();
                }
                LinearLayout linearLayout2 = new LinearLayout(signInActivity);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setPadding(signInActivity.dpToPx(24), signInActivity.dpToPx(24), signInActivity.dpToPx(24), signInActivity.dpToPx(16));
                linearLayout2.setGravity(1);
                // footerText and linkText are kept on the activity so AdLoadCallback can drop them
                // when it closes this dialog.
                signInActivity.footerText = new TextView(signInActivity);
                signInActivity.footerText.setText("Carregando anúncio");
                signInActivity.footerText.setTextColor(Color.BLACK);
                signInActivity.footerText.setTextSize(16.0f);
                signInActivity.linkText = new TextView(signInActivity);
                signInActivity.linkText.setText("Aguarde enquanto carregamos o anúncio…");
                // -12303292 is the ARGB value of Color.DKGRAY.
                signInActivity.linkText.setTextColor(-12303292);
                signInActivity.linkText.setGravity(17);
                ProgressBar progressBar = new ProgressBar(signInActivity);
                linearLayout2.addView(signInActivity.footerText);
                linearLayout2.addView(progressBar);
                linearLayout2.addView(signInActivity.linkText);
                PromptDialogBuilder loadingBuilder = new PromptDialogBuilder(signInActivity);
                loadingBuilder.setView(linearLayout2);
                // Not cancelable, so it stays until AdLoadCallback dismisses it on load success or
                // failure.
                loadingBuilder.params.cancelable = false;
                signInActivity.buttonTwo = loadingBuilder.create();
                signInActivity.buttonTwo.show();
                signInActivity.loggingIn = false;
                try {
                    // Any Throwable from SDK initialization is swallowed so the ad load below
                    // still runs.
                    MobileAds.a(signInActivity, new InitCompleteListener(1));
                } catch (Throwable ignored) {
                }
                // The unit id is looked up by resource name at runtime; getIdentifier returns 0
                // when no string named admob_rewarded_unit_id exists, and the literal id is used
                // instead.
                int identifier = signInActivity.getResources().getIdentifier("admob_rewarded_unit_id", "string", signInActivity.getPackageName());
                // The load result is delivered to AdLoadCallback, which updates this activity's
                // fields and dialogs.
                yc.a(signInActivity, identifier != 0 ? signInActivity.getString(identifier) : "ca-app-pub-0000000000000000/0000000000", new AdRequestData(new CatchUpHolder(23)), new AdLoadCallback(signInActivity));
                return;
        }
    }
}
