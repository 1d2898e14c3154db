/*
 * Bundles many unrelated one-method callbacks into a single class. The constructor stores a kind
 * code in B and a target object in C, and each interface method casts C to the type it needs.
 * Methods that serve several variants with one signature (e, g, i) switch on B to choose a body,
 * while the rest ignore B. B and C are set once in the constructor and never change.
 */
package B1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.view.View;
import android.view.Surface;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.player.PlayerDownloadActivity;
import com.selrotra.br.activity.player.PlayerLocalActivity;
import com.selrotra.br.activity.player.PlayerMovieActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;
import com.selrotra.br.activity.setting.SettingAutomationActivity;
import com.selrotra.br.activity.ui.PlaylistActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared holder for several small callbacks; {@link #B} selects which body runs
 * and {@link #C} is the captured object that body works on.
 */
public final class x_2 implements
        E_2,
        E0_2,
        q0.c_2,
        C0_2,
        D1.D_2,
        D0.B_2,
        L2.r_2,
        L2.q_2,
        I3.b_2,
        N0.n_2,
        v.i_2,
        L3.l_2 {

    /** Distinguishes which callback body is routed to. */
    public final int B;
    /**
     * The object a callback body works on. Its runtime type must match the cast in whichever
     * method is called, or that method throws ClassCastException.
     */
    public final Object C;

    /**
     * Kinds 7, 8 and 9 pick player bodies in e, 20, 21 and 22 pick database bodies in g, and 1
     * picks the first branch of i. Any other kind falls through to the default branch of those
     * switches.
     */
    public x_2(int kind, Object target) {
        B = kind;
        C = target;
    }

    /**
     * Forwards the listener to the captured q0.c_2; the session state is not consulted.
     */
    @Override
    public final void a(L0_2 listener, s_2 sessionState) {
        ((q0.c_2) C).accept(listener);
    }

    @Override
    public final void accept(Object lambdaTarget) {
        // The captured Surface is handed to the listener's g, so C must hold a Surface for this
        // variant.
        Surface surface = (Surface) C;
        ((L0_2) lambdaTarget).g(surface);
    }

    @Override
    public final void b() {
        ((A0.f_2) C).C = true;
    }

    /**
     * Signs out: the media session is reset, the cached playlist is cleared, a toast is shown, the
     * sign-in screen is launched and this activity is closed.
     */
    @Override
    public final void c() {
        PlaylistActivity activity = (PlaylistActivity) C;
        android.support.v4.media.session.w_2 mediaSession = activity.mediaSession;
        mediaSession.b0("none");
        Intent intent = new Intent(activity, SignInActivity.class);
        // Writing null for json_playlist removes the stored playlist from the streambox_json
        // preferences, and apply writes it in the background.
        SharedPreferences.Editor editor = activity.getSharedPreferences("streambox_json", 0).edit();
        editor.putString("json_playlist", null);
        editor.apply();
        intent.setFlags(268468224);
        intent.putExtra("from", "");
        Toast.makeText(activity, activity.getString(R.string.sign_out_success), 0).show();
        activity.startActivity(intent);
        // finish runs after startActivity so the playlist screen closes once sign-in has been
        // launched.
        activity.finish();
    }

    /**
     * Returns 1 only when the record id matches either streamKey.m or the id from
     * D0.C_2.b(streamKey), and record.c(streamKey, false) also succeeds. An id matching neither
     * returns 0 without calling c.
     */
    @Override
    public final int d(Object candidate) {
        n0.q_2 streamKey = (n0.q_2) C;
        D0.n_2 record = (D0.n_2) candidate;
        String id = record.b;
        if (!id.equals(streamKey.m) && !id.equals(D0.C_2.b(streamKey))) {
            return 0;
        }
        return record.c(streamKey, false) ? 1 : 0;
    }

    /**
     * Each branch copies the controls' visibility into its activity's static back-key flag and the
     * player view's f() into the static lock flag. It then mirrors the visibility onto the
     * controls container and updates the system UI.
     */
    @Override
    public final void e(int visibility) {
        Object o = C;
        boolean tvDevice;
        switch (B) {
            case 7: {
                PlayerDownloadActivity ctx = (PlayerDownloadActivity) o;
                // Back exits only while the controls are showing.
                PlayerDownloadActivity.confirmExit = visibility == View.VISIBLE;
                PlayerDownloadActivity.inputLocked = ctx.playerView.f();
                ctx.findViewById(R.id.controls_background).setVisibility(visibility);
                app.ui.ViewUtils.updateSystemUi(ctx, ctx.playerView, visibility == View.VISIBLE);
                tvDevice = PlayerDownloadActivity.isTv;
                // Focus moves to play/pause only on TV devices and only when the controls appear,
                // so hiding them leaves focus where it was.
                if (tvDevice && visibility == View.VISIBLE) {
                    ctx.findViewById(R.id.exo_play_pause).requestFocus();
                }
                return;
            }
            case 8: {
                PlayerLocalActivity ctx = (PlayerLocalActivity) o;
                PlayerLocalActivity.backPausesPlayback = visibility == View.VISIBLE;
                PlayerLocalActivity.controlsLocked = ctx.playerView.f();
                ctx.findViewById(R.id.controls_background).setVisibility(visibility);
                app.ui.ViewUtils.updateSystemUi(ctx, ctx.playerView, visibility == View.VISIBLE);
                tvDevice = PlayerLocalActivity.isTelevision;
                if (tvDevice && visibility == View.VISIBLE) {
                    ctx.findViewById(R.id.exo_play_pause).requestFocus();
                }
                return;
            }
            case 9: {
                PlayerMovieActivity ctx = (PlayerMovieActivity) o;
                PlayerMovieActivity.backKeyExitEnabled = visibility == View.VISIBLE;
                PlayerMovieActivity.seekDisabled = ctx.playerView.f();
                // The movie player shows or hides rl_controls_movie instead of
                // controls_background.
                ctx.findViewById(R.id.rl_controls_movie).setVisibility(visibility);
                app.ui.ViewUtils.updateSystemUi(ctx, ctx.playerView, visibility == View.VISIBLE);
                tvDevice = PlayerMovieActivity.isTv;
                if (tvDevice && visibility == View.VISIBLE) {
                    ctx.findViewById(R.id.exo_play_pause).requestFocus();
                }
                return;
            }
            // Any kind other than 7, 8 or 9 treats the target as a PlayerSingleURLActivity.
            default: {
                PlayerSingleURLActivity ctx = (PlayerSingleURLActivity) o;
                PlayerSingleURLActivity.backKeyExitEnabled = visibility == View.VISIBLE;
                PlayerSingleURLActivity.seekDisabled = ctx.playerView.f();
                ctx.findViewById(R.id.controls_background).setVisibility(visibility);
                app.ui.ViewUtils.updateSystemUi(ctx, ctx.playerView, visibility == View.VISIBLE);
                tvDevice = PlayerSingleURLActivity.isTvDevice;
                if (tvDevice && visibility == View.VISIBLE) {
                    ctx.findViewById(R.id.exo_play_pause).requestFocus();
                }
                return;
            }
        }
    }

    /**
     * Schedules a K9.d_2 for the job through z(false, true, …) and returns a fixed label string,
     * not the job's result.
     */
    @Override
    public final Object f(v.h_2 jobName) {
        J9.h0_2 ktx = (J9.C_2) C;
        ktx.z(false, true, new K9.d_2(jobName, 1, ktx));
        return "Deferred.asListenableFuture";
    }

    @Override
    public final Object g() {
        Object o = C;
        switch (B) {
            case 20: {
                // Reads every stored drop record through G, which feeds each row to O_2 together
                // with dropCounts and summary.
                H3.h_2 cfg = (H3.h_2) ((H3.c_2) o);
                u2.n_2 summary = new u2.n_2();
                summary.B = null;
                summary.C = new ArrayList<>();
                summary.D = null;
                summary.E = "";
                HashMap dropCounts = new HashMap();
                SQLiteDatabase db = cfg.a();
                db.beginTransaction();
                try {
                    Cursor cursor = db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]);
                    D3.a_2 result = (D3.a_2) H3.h_2.G(cursor, new O_2(cfg, dropCounts, summary, 6));
                    // The transaction is marked successful only if G returns without throwing.
                    // Otherwise endTransaction in the finally block rolls it back.
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            }
            case 21: {
                H3.h_2 cfg = (H3.h_2) ((H3.d_2) o);
                // The cutoff is the current time from cfg.C.h() minus the window cfg.E.d. For
                // example, 1,000,000 minus 600,000 gives 400,000, so every event with timestamp_ms
                // below 400,000 is reported and then deleted.
                long cutoff = cfg.C.h() - cfg.E.d;
                SQLiteDatabase db = cfg.a();
                db.beginTransaction();
                try {
                    String[] params = new String[] {
                            String.valueOf(cutoff)
                    };
                    Cursor breakdown = db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            params);
                    try {
                        // Each transport's count of expired events is recorded as MESSAGE_TOO_OLD
                        // before the rows are deleted, so the counting must come first.
                        while (breakdown.moveToNext()) {
                            int droppedCount = breakdown.getInt(0);
                            String transportName = breakdown.getString(1);
                            cfg.j(droppedCount, D3.c_2.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        breakdown.close();
                    }
                    // Reusing params keeps the delete on the same cutoff as the count. The method
                    // returns how many rows were removed.
                    int removed = db.delete("events", "timestamp_ms < ?", params);
                    db.setTransactionSuccessful();
                    return removed;
                } finally {
                    db.endTransaction();
                }
            }
            case 22: {
                H3.h_2 cfg = (H3.h_2) ((G3.g) o).i;
                SQLiteDatabase db = cfg.a();
                db.beginTransaction();
                try {
                    // Clearing the drop counters and stamping last_metrics_upload_ms share one
                    // transaction, so either both changes land or neither does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    long nowMs = cfg.C.h();
                    db.compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + nowMs)
                            .execute();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                w6.n_2 store = (w6.n_2) o;
                // Loads events through store.C's h and hands each one to store.D's x with 1 and
                // false.
                Iterable events = (Iterable) ((H3.h_2) ((H3.d_2) store.C)).h(new A0_2(8));
                for (Object event : events) {
                    ((J4.e_2) store.D).x((A3.j) event, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void h(r_2 callback, int index) throws RemoteException {
        Object o = C;
        // Forwards the index and the captured n0.U_2 to the callback's j.
        callback.j(index, (n0.U_2) o);
    }

    @Override
    public final Object i(F_2 sender, s_2 sessionState, int sequenceNumber) {
        Object o = C;
        switch (B) {
            // Kind 1 delegates straight to sender.j with the captured B5.L.
            case 1: {
                return sender.j(sessionState, (B5.L) o);
            }
            default: {
                C0_2 delegate = (C0_2) o;
                // The delegate and F0_2.r5 run only while sender.h() is false, yet F5.u_2.C is
                // returned in both cases.
                if (!sender.h()) {
                    delegate.a(sender.s, sessionState);
                    F0_2.r5(sessionState, sequenceNumber, new Q0_2(0));
                }
                return F5.u_2.C;
            }
        }
    }

    @Override
    public final B5.f0_2 j(int i, n0.i0_2 group, int[] supportingTracks) {
        N0.j ctx = (N0.j) C;
        B5.I_2 b = B5.L.x();
        // Builds one N0.g for each track index from 0 to group.a − 1, pairing track j with
        // supportingTracks[j]. The array therefore needs at least group.a entries, and a group.a
        // of 0 yields an empty list.
        for (int j = 0; j < group.a; j++) {
            b.a(new N0.g(i, group, j, ctx, supportingTracks[j]));
        }
        return b.l();
    }

    @Override
    public final void k(int sourceId) {
        SettingAutomationActivity ctx = (SettingAutomationActivity) C;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) ctx.prefs.E;
        // Stores the chosen source id under add_data, then refreshes the hours text so the screen
        // reflects the new value.
        editor.putInt("add_data", sourceId);
        editor.apply();
        ctx.updateHoursText();
    }

    /**
     * Fixes the kind at 18 and captures outer as the target.
     */
    public x_2(F1.e0_2 outer, F1.c0_2 other) {
        B = 18;
        C = outer;
    }

}
