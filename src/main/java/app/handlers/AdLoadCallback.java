/*
 * Reacts to the outcome of a rewarded-ad load started from the sign-in screen by writing straight
 * into that activity's fields and dialogs. Both outcomes first close the loading dialog held in
 * buttonTwo and drop the footerText and linkText views that dialog used. A failure clears the
 * stored ad, shows a toast and re-enables the login button. A success stores the ad and replaces
 * any dialog in buttonThree with a prompt whose positive button hands off to a listener built with
 * the activity.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import adcallbacks.RewardedLoadCallback;
import adload.AdLoadError;
import alert.PromptDialogBuilder;
import alert.PromptParams;
import toasts.ToastUtils;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;
import com.google.android.gms.internal.ads.yc;

public final class AdLoadCallback extends RewardedLoadCallback {
    public final SignInActivity activity;

    public AdLoadCallback(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        SignInActivity signInActivity = this.activity;
        // After a failed load the activity holds no ad at all, including one left from an earlier
        // load.
        signInActivity.adView = null;
        Dialog dialog = signInActivity.buttonTwo;
        if (dialog != null && dialog.isShowing()) {
            signInActivity.buttonTwo.dismiss();
        }
        // These two views were shown inside the loading dialog just dismissed, so the references
        // are dropped along with it.
        signInActivity.footerText = null;
        signInActivity.linkText = null;
        ToastUtils.show(signInActivity, "Falha ao carregar anúncio.", 0);
        // Restores full opacity and the enabled state, undoing the disabled, 0.6-alpha state
        // SignInClickListener sets before the ad flow starts.
        View view = signInActivity.loginButton;
        if (view != null) {
            view.setEnabled(true);
            signInActivity.loginButton.setAlpha(1.0f);
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        // The result is cast without a check, so any other object type throws ClassCastException
        // here.
        yc rewardedAd = (yc) obj;
        SignInActivity signInActivity = this.activity;
        signInActivity.adView = rewardedAd;
        Dialog dialog = signInActivity.buttonTwo;
        if (dialog != null && dialog.isShowing()) {
            signInActivity.buttonTwo.dismiss();
        }
        signInActivity.footerText = null;
        signInActivity.linkText = null;
        // Any earlier prompt in buttonThree is dismissed before the field is overwritten below, so
        // only one such prompt stays on screen.
        Dialog dialog2 = signInActivity.buttonThree;
        if (dialog2 != null && dialog2.isShowing()) {
            signInActivity.buttonThree.dismiss();
        }
        PromptDialogBuilder builder = new PromptDialogBuilder(signInActivity);
        builder.setTitle("Anúncio Carregado");
        PromptParams params = builder.params;
        params.message = "Clique em ASSISTIR para gerar suas credenciais!";
        String negativeLabel = signInActivity.getString(R.string.cancel);
        DismissDialogListener dismissDialogListener = new DismissDialogListener();
        params.negativeText = negativeLabel;
        params.negativeListener = dismissDialogListener;
        // Tapping ASSISTIR runs this listener, constructed with the value 1 and the activity.
        com.onesignal.notifications.internal.registration.impl.c_2 watchListener = new com.onesignal.notifications.internal.registration.impl.c_2(1, signInActivity);
        params.positiveText = "ASSISTIR";
        params.positiveListener = watchListener;
        // Stored on the activity so a later successful load can dismiss it first.
        signInActivity.buttonThree = builder.create();
        signInActivity.buttonThree.show();
    }
}
