/*
 * Handles a dialog button: it closes the dialog, then, if the SignInActivity held in target has an
 * adView, calls its b method with the activity and null.
 */
package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

import com.selrotra.br.activity.SignInActivity;

/**
 * A merged click lambda of the app under a push-library name (it is not OneSignal code). Kind 1 is
 * the "ASSISTIR" button of the sign-in screen's "ad loaded" prompt: it shows the loaded rewarded ad.
 */
public final class c_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Throws ClassCastException if target is not a SignInActivity.
        SignInActivity activity = (SignInActivity) target;
        // The dialog closes first, whether or not an ad is present.
        dialog.dismiss();
        // With no adView, the tap only closes the dialog.
        if (activity.adView != null) {
            activity.adView.b(activity, null);
        }
    }
}
