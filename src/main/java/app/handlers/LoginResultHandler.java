/*
 * Carries the outcome of login and playlist requests back to the activity that started them. The
 * mode picks the host activity and how payload is read: 0 is GetActivity, 1 is SignInActivity, 2
 * is SignInDeviceActivity, and other values are UsersListActivity. onPrepare runs first and shows
 * a progress indicator. onLoginResult or onPlaylistResult then dismisses it and stops if the
 * activity is finishing. On a status of "1" they store the session and open the next screen, and
 * on any other status they report an error.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.media.session.w_2;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.GetActivity;
import com.selrotra.br.activity.ProvisioningActivity;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.SignInDeviceActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.selrotra.br.activity.ui.PlaylistActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

public final class LoginResultHandler implements login.PrepareListener, login.DateUpdateProgressListener {
    /**
     * onPrepare has its own cases for 0, 1 and 2. onLoginResult has cases for 1 and 2, and
     * onPlaylistResult has a case for 0. Every other value falls through to the UsersListActivity
     * branch.
     */
    public final int mode;
    public final base.BaseActivity host;
    /**
     * Read as a String in mode 1 and in onPlaylistResult, as an app.models.ServerAccount in mode
     * 2, and as a model.Account in the login default branch.
     */
    public final Object payload;

    public LoginResultHandler(base.BaseActivity baseActivity, Object obj, int i) {
        this.mode = i;
        this.host = baseActivity;
        this.payload = obj;
    }

    @Override // login.PrepareListener
    public final void onPrepare() {
        switch (this.mode) {
            case 0: {
                GetActivity getActivity = (GetActivity) this.host;
                getActivity.progressDialog.show();
                // When sessionHelper.Q() returns true, the live, movie and series JSON strings,
                // their _cat entries and their size counters in "streambox_json" are reset. The
                // database is then cleared and S() is called, all before the request starts.
                if (getActivity.sessionHelper.Q()) {
                    SharedPreferences.Editor edit = getActivity.getSharedPreferences("streambox_json", 0).edit();
                    edit.putInt("live_size_all", 0);
                    edit.putString("json_live", null);
                    edit.putString("json_live_cat", null);
                    edit.putInt("movie_size_all", 0);
                    edit.putString("json_movie", null);
                    edit.putString("json_movie_cat", null);
                    edit.putInt("series_size_all", 0);
                    edit.putString("json_series", null);
                    edit.putString("json_series_cat", null);
                    // apply() commits to memory at once and writes to disk asynchronously.
                    edit.apply();
                    getActivity.database.clear();
                    getActivity.sessionHelper.S();
                }
                return;
            }
            case 1: {
                SignInActivity signInActivity2 = (SignInActivity) this.host;
                // Swaps one view for another by hiding the first and showing the second.
                signInActivity2.findViewById(R.id.ll_sign_in_form).setVisibility(View.GONE);
                signInActivity2.findViewById(R.id.pb_sign_in).setVisibility(View.VISIBLE);
                signInActivity2.progressDialog.show();
                return;
            }
            case 2:
                ((SignInDeviceActivity) this.host).dialogHelper.show();
                return;
            case 3:
                ((UsersListActivity) this.host).loadingDialog.show();
                return;
            // Mode 3 and every other value show the same UsersListActivity dialog.
            default:
                ((UsersListActivity) this.host).loadingDialog.show();
                return;
        }
    }

    /**
     * The first string is the status, with "1" meaning success. Every other argument except str11
     * is passed unchanged to helper.a0, and str11 only picks the value given to helper.Z.
     */
    @Override // login.DateUpdateProgressListener
    public void onLoginResult(String str, String str2, String str3, String str4, int i, String str5, String str6, String str7, String str8, String str9, String str10, String str11, boolean z, String str12, int i2, String str13, String str14, String str15, String str16, String str17, int i3, String str18, String str19) {
        switch (this.mode) {
            case 1: {
                Object obj3 = this.payload;
                SignInActivity signInActivity = (SignInActivity) this.host;
                // The dialog from onPrepare is dismissed before the finishing check, so it closes
                // even when the result is then ignored.
                signInActivity.progressDialog.dismiss();
                if (!signInActivity.isFinishing()) {
                    // "1".equals tolerates a null status, which then takes the
                    // ProvisioningActivity path.
                    if ("1".equals(str)) {
                        try {
                            // rememberMe picks the account's type tag and the value passed to
                            // helper.b0: "xui" with "one_ui" when true, and "stream" with "stream"
                            // otherwise. A null rememberMe counts as false.
                            if (Boolean.TRUE.equals(signInActivity.rememberMe)) {
                                signInActivity.sessionManager.saveAccount(new model.Account("", signInActivity.userInput.getText().toString(), signInActivity.passwordInput.getText().toString(), signInActivity.urlInput.getText().toString(), (String) obj3, "xui"));
                                signInActivity.helper.a0(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
                                w_2 sessionHelper = signInActivity.helper;
                                sessionHelper.b0("one_ui");
                            } else {
                                signInActivity.sessionManager.saveAccount(new model.Account("", signInActivity.userInput.getText().toString(), signInActivity.passwordInput.getText().toString(), signInActivity.urlInput.getText().toString(), (String) obj3, "stream"));
                                signInActivity.helper.a0(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
                                w_2 sessionHelper = signInActivity.helper;
                                sessionHelper.b0("stream");
                            }
                            // str11 picks the argument to helper.Z: 2 if it contains "m3u8", 1 for
                            // any other non-empty text, and 0 for null or empty. For example, "ts"
                            // gives 1.
                            if (!TextUtils.isEmpty(str11)) {
                                if (str11.contains("m3u8")) {
                                    signInActivity.helper.Z(2);
                                } else {
                                    signInActivity.helper.Z(1);
                                }
                            } else {
                                signInActivity.helper.Z(0);
                            }
                            signInActivity.helper.U(signInActivity.userInput.getText().toString());
                            // Three flags are written and applied one at a time through helper.E:
                            // first_open false, islogged true and autologin true.
                            SharedPreferences.Editor edit = (SharedPreferences.Editor) signInActivity.helper.E;
                            edit.putBoolean("first_open", false);
                            edit.apply();
                            SharedPreferences.Editor edit2 = (SharedPreferences.Editor) signInActivity.helper.E;
                            edit2.putBoolean("islogged", true);
                            edit2.apply();
                            SharedPreferences.Editor edit3 = (SharedPreferences.Editor) signInActivity.helper.E;
                            edit3.putBoolean("autologin", true);
                            edit3.apply();
                            Toast.makeText(signInActivity, "Login successfully.", 0).show();
                        } catch (Exception e) {
                            // An exception while storing the session is only printed. openHome
                            // after the catch still runs, even if the session was only partly
                            // saved.
                            e.printStackTrace();
                        }
                        utils.AppUtils.openHome(signInActivity);
                    } else {
                        // On a status other than "1", the input field values, pendingUrl and
                        // rememberMe are handed to ProvisioningActivity. It starts without
                        // finishing this activity.
                        Intent intent = new Intent(signInActivity, ProvisioningActivity.class);
                        intent.putExtra("any_name", signInActivity.userInput.getText().toString());
                        intent.putExtra("user", signInActivity.passwordInput.getText().toString());
                        intent.putExtra("pass", signInActivity.urlInput.getText().toString());
                        intent.putExtra("url_primary", signInActivity.serverInput.getText().toString());
                        intent.putExtra("url_alternate", signInActivity.pendingUrl);
                        intent.putExtra("is_xui", signInActivity.rememberMe);
                        signInActivity.startActivity(intent);
                    }
                }
                return;
            }
            case 2: {
                // The payload cast happens before the dialog is dismissed, so a payload of another
                // type throws with the dialog still showing.
                app.models.ServerAccount serverAccount = (app.models.ServerAccount) this.payload;
                SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity) this.host;
                signInDeviceActivity.dialogHelper.dismiss();
                if (signInDeviceActivity.isFinishing()) {
                    return;
                }
                // Both the status and str11 must be non-null in this branch, since equals and
                // isEmpty are called on them directly.
                if (str.equals("1")) {
                    try {
                        // The ServerAccount's type decides the b0 value: "xui" gives "one_ui", and
                        // anything else gives "stream".
                        if (Boolean.TRUE.equals(serverAccount.type.equals("xui"))) {
                            signInDeviceActivity.helper.a0(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
                            w_2 sessionHelper = signInDeviceActivity.helper;
                            sessionHelper.b0("one_ui");
                        } else {
                            signInDeviceActivity.helper.a0(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
                            w_2 sessionHelper = signInDeviceActivity.helper;
                            sessionHelper.b0("stream");
                        }
                        if (!str11.isEmpty()) {
                            if (str11.contains("m3u8")) {
                                signInDeviceActivity.helper.Z(2);
                            } else {
                                signInDeviceActivity.helper.Z(1);
                            }
                        } else {
                            signInDeviceActivity.helper.Z(0);
                        }
                        // The name passed to U comes from the ServerAccount rather than from an
                        // input field.
                        signInDeviceActivity.helper.U(serverAccount.username);
                        SharedPreferences.Editor edit = (SharedPreferences.Editor) signInDeviceActivity.helper.E;
                        edit.putBoolean("first_open", false);
                        edit.apply();
                        SharedPreferences.Editor edit4 = (SharedPreferences.Editor) signInDeviceActivity.helper.E;
                        edit4.putBoolean("islogged", true);
                        edit4.apply();
                        SharedPreferences.Editor edit5 = (SharedPreferences.Editor) signInDeviceActivity.helper.E;
                        edit5.putBoolean("autologin", true);
                        edit5.apply();
                        Toast.makeText(signInDeviceActivity, "Login successfully.", 0).show();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    utils.AppUtils.openHome(signInDeviceActivity);
                    return;
                } else {
                    // A failed device login only shows a toast, and the screen stays open.
                    Toast.makeText(signInDeviceActivity, signInDeviceActivity.getString(R.string.err_device_login), 0).show();
                    return;
                }
            }
            default: {
                // Every mode other than 1 and 2 reaches this branch, and here the payload is read
                // as a model.Account.
                model.Account account = (model.Account) this.payload;
                UsersListActivity usersListActivity = (UsersListActivity) this.host;
                usersListActivity.loadingDialog.dismiss();
                if (!usersListActivity.isFinishing()) {
                    if (str.equals("1")) {
                        try {
                            // "xui".equals also copes with a null account type, which then selects
                            // "stream".
                            if (Boolean.TRUE.equals("xui".equals(account.type))) {
                                usersListActivity.helper.a0(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
                                w_2 sessionHelper = usersListActivity.helper;
                                sessionHelper.b0("one_ui");
                            } else {
                                usersListActivity.helper.a0(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
                                w_2 sessionHelper = usersListActivity.helper;
                                sessionHelper.b0("stream");
                            }
                            if (!str11.isEmpty()) {
                                if (str11.contains("m3u8")) {
                                    usersListActivity.helper.Z(2);
                                } else {
                                    usersListActivity.helper.Z(1);
                                }
                            } else {
                                usersListActivity.helper.Z(0);
                            }
                            usersListActivity.helper.U(account.user);
                            SharedPreferences.Editor edit = (SharedPreferences.Editor) usersListActivity.helper.E;
                            edit.putBoolean("first_open", false);
                            edit.apply();
                            SharedPreferences.Editor edit6 = (SharedPreferences.Editor) usersListActivity.helper.E;
                            edit6.putBoolean("islogged", true);
                            edit6.apply();
                            SharedPreferences.Editor edit7 = (SharedPreferences.Editor) usersListActivity.helper.E;
                            edit7.putBoolean("autologin", true);
                            edit7.apply();
                            Toast.makeText(usersListActivity, "Login successfully.", 0).show();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // Success here does not open home directly. The session is prepared, then
                        // a DataSyncTask runs with a ClickAction of code 21 wrapping this handler
                        // as its callback.
                        utils.AppUtils.prepareSession(usersListActivity, true);
                        new app.iptv.DataSyncTask(usersListActivity, new app.session2.ClickAction(21, this)).execute(new String[0]);
                        return;
                    }
                    // A failed status shows the request_error string through ToastUtils, and the
                    // list stays open.
                    toasts.ToastUtils.show(usersListActivity, usersListActivity.getString(R.string.request_error), 0);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Receives a status, a message that is shown on failure, and the fetched playlist entries. On
     * success the payload, read as a String, is passed to U.
     */
    @Override // login.DateUpdateProgressListener
    public void onPlaylistResult(String str, String str2, ArrayList arrayList) {
        Object obj = this.payload;
        switch (this.mode) {
            case 0: {
                GetActivity getActivity = (GetActivity) this.host;
                getActivity.progressDialog.dismiss();
                if (getActivity.isFinishing()) {
                    return;
                }
                if (str.equals("1")) {
                    // A successful status with an empty list is reported as no data, and nothing
                    // is stored.
                    if (arrayList.isEmpty()) {
                        Toast.makeText(getActivity, getActivity.getString(R.string.err_no_data), 0).show();
                    } else {
                        SharedPreferences.Editor edit = getActivity.getSharedPreferences("streambox_json", 0).edit();
                        json.JsonMapperBuilder builder = new json.JsonMapperBuilder();
                        builder.configure();
                        json.JsonMapper mapper = builder.build();
                        // The list is serialised with its runtime class as the type into a
                        // StringWriter. The resulting text is stored under "json_playlist".
                        Class type = arrayList.getClass();
                        StringWriter writer = new StringWriter();
                        try {
                            // keeps the IOException catch valid
                            if (false) {
                                throw (IOException) null;
                            }
                            mapper.writeTo(arrayList, type, mapper.createWriter(writer));
                        } catch (IOException e) {
                            // A write failure is rethrown wrapped in exceptions.WrappedException
                            // with code 1. It leaves this callback before anything is saved or any
                            // screen opens.
                            throw new exceptions.WrappedException(1, e);
                        }
                        edit.putString("json_playlist", writer.toString());
                        edit.apply();
                        Toast.makeText(getActivity, "Login successfully.", 0).show();
                        w_2 sessionHelper = getActivity.sessionHelper;
                        // b0 receives "playlist" here, where account logins pass "one_ui" or
                        // "stream".
                        sessionHelper.b0("playlist");
                        // The payload must be a String or null for this cast.
                        getActivity.sessionHelper.U((String) obj);
                        Intent intent = new Intent(getActivity, PlaylistActivity.class);
                        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if PlaylistActivity is
                        // already in the task, the activities above it are closed. This activity
                        // then finishes as well.
                        intent.setFlags(67108864);
                        getActivity.startActivity(intent);
                        getActivity.finish();
                    }
                } else {
                    // On failure, str2 is shown to the user as the message.
                    toasts.ToastUtils.show(getActivity, str2, 0);
                }
                return;
            }
            default: {
                // Same steps as mode 0, applied to UsersListActivity with its helper and
                // loadingDialog.
                UsersListActivity usersListActivity = (UsersListActivity) this.host;
                usersListActivity.loadingDialog.dismiss();
                if (usersListActivity.isFinishing()) {
                    return;
                }
                if (str.equals("1")) {
                    if (arrayList.isEmpty()) {
                        Toast.makeText(usersListActivity, usersListActivity.getString(R.string.err_no_data), 0).show();
                    } else {
                        SharedPreferences.Editor edit2 = usersListActivity.getSharedPreferences("streambox_json", 0).edit();
                        json.JsonMapperBuilder builder2 = new json.JsonMapperBuilder();
                        builder2.configure();
                        json.JsonMapper mapper2 = builder2.build();
                        Class type2 = arrayList.getClass();
                        StringWriter writer2 = new StringWriter();
                        try {
                            // keeps the IOException catch valid
                            if (false) {
                                throw (IOException) null;
                            }
                            mapper2.writeTo(arrayList, type2, mapper2.createWriter(writer2));
                        } catch (IOException e) {
                            throw new exceptions.WrappedException(1, e);
                        }
                        edit2.putString("json_playlist", writer2.toString());
                        edit2.apply();
                        Toast.makeText(usersListActivity, "Login successfully.", 0).show();
                        w_2 sessionHelper2 = usersListActivity.helper;
                        sessionHelper2.b0("playlist");
                        usersListActivity.helper.U((String) obj);
                        Intent intent2 = new Intent(usersListActivity, PlaylistActivity.class);
                        intent2.setFlags(67108864);
                        usersListActivity.startActivity(intent2);
                        usersListActivity.finish();
                    }
                } else {
                    toasts.ToastUtils.show(usersListActivity, str2, 0);
                }
                return;
            }
        }
    }
}
