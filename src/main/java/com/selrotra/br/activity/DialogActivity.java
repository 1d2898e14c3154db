/*
 * Shows one of four alert dialogs, chosen by the required "from" string extra, or else routes
 * onward from saved login state. onCreate fixes landscape orientation, runs the AppUtils setup and
 * background, then switches on the extra. The "maintenance", "developer", "vpn" and "upgrade"
 * cases each build a new Dialog from dialog_app, keep it in the static field
 * app.common.AppUtils.dialog, and wire its buttons to listeners with fixed integer codes. Any
 * other value calls routeByLoginState, which reads the "streambox_sph" preferences and then either
 * posts a DialogClickRunnable or calls AppUtils.autoLogin. navigateToSelectPlayer opens
 * SelectPlayerActivity and finishes this activity.
 */
package com.selrotra.br.activity;

import base.BaseActivity;

import app.helpers.LoadingHelper;

import app.handlers.DialogClickRunnable;

import app.ui.listener.DialogActionClickListener;

import app.ui.listener.DialogInitClickListener;

import utils.AppUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotra.br.R;

import java.util.Objects;

import app.dialogs.DialogHolder;

import app.ui.DialogStyler;

/**
 * The dialogs built here are stored in a static field of another class rather than in a field of
 * this activity, so any code reading that field sees the one built most recently.
 */
public class DialogActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is the platform value for landscape, so the screen is fixed to landscape before any
        // views are styled.
        setRequestedOrientation(0);

        AppUtils.initActivity(this);
        AppUtils.initDisplay(this);
        AppUtils.initTheme(this);

        // Runs after the three AppUtils setup calls, so the background id is read only once they
        // have finished.
        findViewById(R.id.d_element).setBackgroundResource(AppUtils.getBackgroundResId(this));

        String extra = getIntent().getStringExtra("from");
        // A launch without a "from" extra makes requireNonNull throw NullPointerException, so
        // every launch must supply one; a switch on a null String would throw as well.
        Objects.requireNonNull(extra);
        switch (extra) {
            // Listed first but taken only when no case label matches, which is any extra other
            // than the four names below.
            default:
                routeByLoginState();
                break;

            case "maintenance": {

                if (app.common.AppUtils.dialog != null)
                    app.common.AppUtils.dialog = null;

                // Each case makes a new Dialog on this activity and stores it in the shared static
                // field, replacing whatever reference it held.
                app.common.AppUtils.dialog = new Dialog(this);

                // Dialog properties
                app.common.AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // requestWindowFeature has to come before setContentView, because Android throws
                // if a window feature is requested after content is added.
                app.common.AppUtils.dialog.setContentView(R.layout.dialog_app);

                ((ImageView) app.common.AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_alert);
                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.maintenance);
                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_content)).setText(R.string.maintenance_message);

                TextView tvFirstTitle = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_title);
                tvFirstTitle.setVisibility(View.VISIBLE);
                tvFirstTitle.setText(R.string.close_app);

                ImageView id1 = (ImageView) app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_image_id);
                id1.setVisibility(View.VISIBLE);
                id1.setImageResource(R.drawable.ic_close_app);

                // First button
                app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_layout).setOnClickListener(new DialogActionClickListener(this, 0));

                TextView tvSecond = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_second_option_text);
                tvSecond.setText(R.string.cancel);
                tvSecond.setOnClickListener(new DialogActionClickListener(this, 1));

                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_third_option_text)).setVisibility(View.GONE);
                // Hiding the third option and the main options row leaves only the two wired
                // actions visible.
                app.common.AppUtils.dialog.findViewById(R.id.dialog_main_options_layout).setVisibility(View.GONE);

                // Background
                DialogStyler.applyBackgroundRes(app.common.AppUtils.dialog, android.R.color.transparent);

                // Animation
                app.common.AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;

                // Show
                app.common.AppUtils.dialog.show();

                // Full width, wrapped height
                Window window = app.common.AppUtils.dialog.getWindow();
                // Window styling and the full-width, wrap-height layout are applied only after
                // show() and only when the dialog has a window.
                if (window != null) {
                    AppUtils.styleDialogWindow(window);
                    window.setLayout(-1, -2);
                }
            }

            break;

            // Same layout and steps as maintenance, but with the developer-options texts and icon,
            // code 5 for the first option and code 6 for the second.
            case "developer":
                if (app.common.AppUtils.dialog != null)
                    app.common.AppUtils.dialog = null;

                app.common.AppUtils.dialog = new Dialog(this);

                // Dialog properties
                app.common.AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                app.common.AppUtils.dialog.setContentView(R.layout.dialog_app);

                ((ImageView) app.common.AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_alert);
                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.developer_options);
                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_content)).setText(R.string.developer_message);

                TextView tv11 = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_title);
                tv11.setVisibility(View.VISIBLE);
                tv11.setText(R.string.developer_options);

                ImageView id12 = (ImageView) app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_image_id);
                id12.setVisibility(View.VISIBLE);
                id12.setImageResource(R.drawable.ic_developer);

                // First button
                app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_layout).setOnClickListener(new DialogActionClickListener(this, 5));

                TextView tv12 = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_second_option_text);
                tv12.setText(R.string.close);
                tv12.setOnClickListener(new DialogActionClickListener(this, 6));

                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_third_option_text)).setVisibility(View.GONE);
                app.common.AppUtils.dialog.findViewById(R.id.dialog_main_options_layout).setVisibility(View.GONE);

                // Background
                DialogStyler.applyBackgroundRes(app.common.AppUtils.dialog, android.R.color.transparent);

                // Animation
                app.common.AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;

                // Show
                app.common.AppUtils.dialog.show();

                // Full width, wrapped height
                Window window = app.common.AppUtils.dialog.getWindow();
                if (window != null) {
                    AppUtils.styleDialogWindow(window);
                    window.setLayout(-1, -2);
                }

                break;

            // Same steps again with the VPN texts and icon, code 3 for the first option and code 4
            // for the second.
            case "vpn":
                if (app.common.AppUtils.dialog != null)
                    app.common.AppUtils.dialog = null;

                app.common.AppUtils.dialog = new Dialog(this);

                // Dialog properties
                app.common.AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                app.common.AppUtils.dialog.setContentView(R.layout.dialog_app);

                ((ImageView) app.common.AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_alert);
                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.vpn_detected);
                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_content)).setText(R.string.vpn_message);

                TextView tv1 = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_title);
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(R.string.vpn_detected);

                ImageView id1 = (ImageView) app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_image_id);
                id1.setVisibility(View.VISIBLE);
                id1.setImageResource(R.drawable.ic_vpn);

                // First button
                app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_layout).setOnClickListener(new DialogActionClickListener(this, 3));

                TextView tv2 = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_second_option_text);
                tv2.setText(R.string.cancel);
                tv2.setOnClickListener(new DialogActionClickListener(this, 4));

                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_third_option_text)).setVisibility(View.GONE);
                app.common.AppUtils.dialog.findViewById(R.id.dialog_main_options_layout).setVisibility(View.GONE);

                // Background
                DialogStyler.applyBackgroundRes(app.common.AppUtils.dialog, android.R.color.transparent);

                // Animation
                app.common.AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;

                // Show
                app.common.AppUtils.dialog.show();

                // Full width, wrapped height
                Window windowVPN = app.common.AppUtils.dialog.getWindow();
                if (windowVPN != null) {
                    AppUtils.styleDialogWindow(windowVPN);
                    windowVPN.setLayout(-1, -2);
                }

                break;

            // Unlike the other cases, the first two options go to a DialogInitClickListener over a
            // DialogHolder made for this dialog (codes 0 and 1), the third option stays visible as
            // download_update with DialogActionClickListener code 2, and the main options row is
            // not hidden.
            case "upgrade":

                // Initialize your dialog holder class
                DialogHolder dialogHolder1 = new DialogHolder(this);

                if (app.common.AppUtils.dialog != null)
                    app.common.AppUtils.dialog = null;

                app.common.AppUtils.dialog = new Dialog(this);

                // Dialog properties
                app.common.AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                app.common.AppUtils.dialog.setContentView(R.layout.dialog_app);

                ((ImageView) app.common.AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_alert);
                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.update);
                ((TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_content)).setText(R.string.update_message);

                TextView tvFirstTitle1 = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_title);
                tvFirstTitle1.setVisibility(View.VISIBLE);
                tvFirstTitle1.setText(R.string.update);

                ImageView iv = (ImageView) app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_image_id);
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.ic_update);

                // First button
                app.common.AppUtils.dialog.findViewById(R.id.dialog_first_option_layout).setOnClickListener(new DialogInitClickListener(dialogHolder1, 0));

                TextView tvSecond1 = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_second_option_text);
                tvSecond1.setText(R.string.cancel);
                tvSecond1.setOnClickListener(new DialogInitClickListener(dialogHolder1, 1));

                TextView tvThird1 = (TextView) app.common.AppUtils.dialog.findViewById(R.id.dialog_third_option_text);
                tvThird1.setText(R.string.download_update);
                tvThird1.setOnClickListener(new DialogActionClickListener(this, 2));

                // Background
                DialogStyler.applyBackgroundRes(app.common.AppUtils.dialog, android.R.color.transparent);

                // Animation
                app.common.AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;

                // Show
                app.common.AppUtils.dialog.show();

                // Full width, wrapped height
                Window windowUpdate = app.common.AppUtils.dialog.getWindow();
                if (windowUpdate != null) {
                    AppUtils.styleDialogWindow(windowUpdate);
                    windowUpdate.setLayout(-1, -2);
                }
                break;
        }

    }

    // Picks the next screen from the saved login type, usually after a 2 second delay
    public final void routeByLoginState() {
        new LoadingHelper(this);
        // Mode 0 is private mode. Every key read below has a default, so with nothing saved
        // login_type is "none", first_open is true and autologin is false.
        SharedPreferences sharedPreferences = getSharedPreferences("streambox_sph", 0);
        sharedPreferences.edit();

        // single_stream is the only branch that posts runnable code 0; every other posted runnable
        // uses code 1.
        if (sharedPreferences.getString("login_type", "none").equals("single_stream")) {
            // Handler() binds to the calling thread's Looper, here the main thread inside
            // onCreate, so the runnable runs on the UI thread after 2000 ms.
            new Handler().postDelayed(
                    new DialogClickRunnable(this, 0), 2000L);
            return;
        }

        // For one_ui and stream, code 1 is posted on first open or when autologin is off. Only
        // first_open false together with autologin true calls AppUtils.autoLogin, and it runs at
        // once with no delay. Example: first_open true and autologin true still gives the delayed
        // code 1.
        if (sharedPreferences.getString("login_type", "none").equals("one_ui") ||
                sharedPreferences.getString("login_type", "none").equals("stream")) {
            if (Boolean.TRUE.equals(sharedPreferences.getBoolean("first_open", true))) {
                new Handler().postDelayed(
                        new DialogClickRunnable(this, 1), 2000L);

                return;
            }
            if (Boolean.FALSE.equals(sharedPreferences.getBoolean("autologin", false))) {
                new Handler().postDelayed(
                        new DialogClickRunnable(this, 1), 2000L);
            } else {
                AppUtils.autoLogin(this);
            }
            return;
        }

        // Any other login_type, including the "none" default, posts code 1.
        new Handler().postDelayed(
                new DialogClickRunnable(this, 1), 2000L);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only a back-key ACTION_DOWN finishes the activity and consumes the event; anything else,
        // including the back key's ACTION_UP, goes to the default handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i, keyEvent);
        }
        finish();
        return true;
    }

    /**
     * Static and taking the activity as an argument, so code outside an instance method can
     * trigger the move to the player-selection screen.
     */
    public static void navigateToSelectPlayer(DialogActivity dialogActivity) {
        Intent intent = new Intent(dialogActivity, SelectPlayerActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP; setFlags replaces all flags on the intent
        // rather than adding to them.
        intent.setFlags(67108864);
        intent.putExtra("from", "");
        dialogActivity.startActivity(intent);
        // Finishing right after startActivity removes this screen from the back stack, so pressing
        // back on the next screen does not return here.
        dialogActivity.finish();
    }
}
