/*
 * Gives every home screen the same back behaviour. On a TV device the activity closes as usual.
 * Elsewhere app.common.AppUtils.showPermissionDialog is shown instead, and a pressed back key
 * takes the same path.
 */
package com.selrotra.br.activity.ui;

import android.view.KeyEvent;

import base.BaseActivity;
import utils.AppUtils;

/** The homes' back handling: TV boxes leave; elsewhere the user confirms leaving the app. */
public abstract class BaseHomeActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        if (AppUtils.isTvDevice(this)) {
            super.onBackPressed();
        } else {
            app.common.AppUtils.showPermissionDialog(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the key, so the default key handling cannot also act on back
            // after onBackPressed has chosen.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
