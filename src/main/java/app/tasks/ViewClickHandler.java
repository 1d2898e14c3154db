/*
 * Dispatches a click to one of many actions, chosen by the integer kind given at construction,
 * with target as the object that action works on. Each branch casts target to the type its kind
 * expects, so a mismatched pair throws ClassCastException on click. Many branches just close a
 * screen through finish or onBackPressed. Others dismiss a dialog only while it is showing, call
 * into helper objects reached through target, toggle password masking, clear an input, or start
 * another activity. The clicked view is read only by kind 8 and passed on by kind 13.
 */
package app.tasks;

import D1.h_2;
import D1.l_2;
import D1.n_2;
import D1.t_2;
import D1.y_2;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.media.session.EpisodeControlsHolder;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.nemosofts.view.SmoothCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.AboutUsActivity;
import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.NotificationsActivity;
import com.selrotra.br.activity.NotificationsWebActivity;
import com.selrotra.br.activity.ProfileActivity;
import com.selrotra.br.activity.RadioActivity;
import com.selrotra.br.activity.SelectPlayerActivity;
import com.selrotra.br.activity.SignInDeviceActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.selrotra.br.activity.WebActivity;
import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.catchup.CatchUpEpgActivity;
import com.selrotra.br.activity.catchup.CatchUpLiveActivity;
import com.selrotra.br.activity.epg.EPGOneActivity;
import com.selrotra.br.activity.setting.SettingActivity;

import n0.n0_2;

import w5.d_2;
import w5.j;
import w5.s_2;

public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Values 0 to 27 have their own branch; any other value, negatives included, takes the
     * default, which expects a WebActivity.
     */
    public final int kind;
    /**
     * Typed as Object so that one class can serve every kind; each branch casts it.
     */
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> ((CatchUpActivity) target).finish();
            case 1 -> ((CatchUpEpgActivity) target).finish();
            case 2 -> ((CatchUpLiveActivity) target).finish();
            case 3 -> ((EPGOneActivity) target).finish();
            case 4 -> t_2.a((t_2) target);
            case 5 -> {
                t_2 parent = ((h_2) target).g;
                // The update and dismiss run only when K0 is set and v0(29) returns true;
                // otherwise the click does nothing.
                if (parent.K0 != null && parent.K0.v0(29)) {
                    n0_2 prefs = parent.K0.L0();
                    parent.K0.X(prefs.a()
                            .d(1)
                            .i(1)
                            .b());
                    ((String[]) parent.G.f)[1] = parent.getResources().getString(R.string.exo_track_selection_auto);
                    parent.L_2.dismiss();
                }
            }
            case 6 -> {
                n_2 playerMenuHolder = (n_2) target;
                t_2 fragment = playerMenuHolder.x;
                final int position;
                // The position counts as NO_POSITION when s, r or r's adapter is null, when r.I
                // gives NO_POSITION, or when s is no longer the adapter that r holds.
                if (playerMenuHolder.s == null ||
                        playerMenuHolder.r == null ||
                        playerMenuHolder.r.getAdapter() == null) {
                    position = RecyclerView.NO_POSITION;
                } else {
                    int pos = playerMenuHolder.r.I(playerMenuHolder);
                    position = (pos == RecyclerView.NO_POSITION ||
                            playerMenuHolder.s != playerMenuHolder.r.getAdapter()) ?
                            RecyclerView.NO_POSITION : pos;
                }
                View fragmentParent = fragment.d0;
                // Position 0 passes H_3 and position 1 passes J to fragment.e together with d0.
                // Any other value, NO_POSITION included, dismisses L_2 instead.
                if (position == 0) {
                    l_2 holder = fragment.H_3;
                    // Throws NullPointerException when d0 is null, before e is reached.
                    fragmentParent.getClass();
                    fragment.e(holder, fragmentParent);
                } else if (position == 1) {
                    h_2 holder = fragment.J;
                    fragmentParent.getClass();
                    fragment.e(holder, fragmentParent);
                } else {
                    fragment.L_2.dismiss();
                }
            }
            case 7 -> {
                t_2 parent = ((h_2) target).g;
                // Uses the same guard as kind 5 but builds the value with d(3) and g(), and leaves
                // G.f unchanged.
                if (parent.K0 != null && parent.K0.v0(29)) {
                    n0_2 prefs = parent.K0.L0();
                    parent.K0.X(prefs.a()
                            .d(3)
                            .g()
                            .b());
                    parent.L_2.dismiss();
                }
            }
            case 8 -> {
                y_2 vh = (y_2) target;
                // g() runs first on every click. After it, only iv_play_pause starts q and only
                // iv_rewind starts r; any other view id does nothing more.
                vh.g();
                if (v.getId() == R.id.iv_play_pause) {
                    vh.q.start();
                } else if (v.getId() == R.id.iv_rewind) {
                    vh.r.start();
                }
            }
            case 9 -> ((SettingActivity) target).finish();
            case 10 -> {
                EpisodeControlsHolder helper = (EpisodeControlsHolder) target;
                // A click when C is null or its dialog is already hidden does nothing.
                if (helper.C != null && ((Dialog) helper.C).isShowing()) {
                    ((Dialog) helper.C).dismiss();
                }
            }
            case 11 -> {
                app.dialogs.QualityDialogHelper helper = ((app.dialogs.QualityDialogHelper) target);
                if (helper.dialog != null && ((Dialog) helper.dialog).isShowing()) {
                    ((Dialog) helper.dialog).dismiss();
                }
            }
            case 12 -> ((androidx.mediarouter.app.d_2) target).dismiss();
            case 13 -> SmoothCheckBox.f((SmoothCheckBox) target, v);
            case 14 -> {
                ((com.google.android.material.datepicker.l_2) target).H();
                throw null;
            }
            case 15 -> {
                d_2 helper = (d_2) target;
                // When i is null nothing runs, p() included; a null Editable skips only the clear.
                if (helper.i != null) {
                    Editable e = helper.i.getText();
                    if (e != null) {
                        e.clear();
                    }
                    helper.p();
                }
            }
            case 16 -> ((j) target).t();
            case 17 -> {
                s_2 helper = (s_2) target;
                if (helper.f != null) {
                    // The cursor end is read before the transformation method is swapped and
                    // restored after it, so the cursor stays in place. getSelectionEnd gives a
                    // negative value when there is no selection, and that value is not restored.
                    int start = helper.f.getSelectionEnd();
                    // When masking is active it is removed and the text shows; otherwise masking
                    // is applied.
                    if (helper.f != null && helper.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        helper.f.setTransformationMethod(null);
                    } else {
                        helper.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (start >= 0) {
                        helper.f.setSelection(start);
                    }
                    helper.p();
                }
            }
            case 18 -> ((AboutUsActivity)target).finish();
            case 19 -> ((CategoriesActivity) target).finish();
            case 20 -> ((DownloadActivity) target).finish();
            case 21 -> ((NotificationsActivity) target).finish();
            case 22 -> ((NotificationsWebActivity) target).finish();
            case 23 -> ((ProfileActivity) target).finish();
            case 24 -> ((RadioActivity) target).onBackPressed();
            case 25 -> {
                SelectPlayerActivity activity = (SelectPlayerActivity) target;
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", "https://domain.com/terms.php");
                intent.putExtra("page_title", activity.getResources().getString(R.string.terms_of_use));
                activity.startActivity(intent, null);
            }
            case 26 -> {
                SignInDeviceActivity activity = (SignInDeviceActivity) target;
                final Intent intent = new Intent(activity, SelectPlayerActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                // SelectPlayerActivity in the task, and finish then closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
            }
            case 27 -> {
                UsersListActivity activity = (UsersListActivity) target;
                final Intent intent = new Intent(activity, SelectPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
            }
            // Reached for any kind outside 0 to 27.
            default -> ((WebActivity) target).onBackPressed();
        }
    }
}
