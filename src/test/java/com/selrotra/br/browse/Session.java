package com.selrotra.br.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.TestSupport;

import java.net.URI;

import app.media.ApiClient;
import org.robolectric.RuntimeEnvironment;
import utils.AppUtils;

/** The signed-in demo session with the stand-in's catalogue stored, and taps on list rows. */
public final class Session {

    private Session() {
    }

    /** Signs demo in as a login stores it and keeps the catalogue the home downloads. */
    public static Context signedIn() throws Exception {
        URI server = URI.create(TestSupport.server());
        Context context = RuntimeEnvironment.getApplication();
        w_2 prefs = new w_2(context);
        prefs.a0("demo", "demo1234", "", 1, "Active", "0", "0", "0", "0", "1", true, "", 0,
                server.getHost(), String.valueOf(server.getPort()), "", "http", "", 0, "", "");
        prefs.b0("stream");
        ((SharedPreferences) prefs.D).edit().putBoolean("islogged", true).commit();
        SharedPreferences.Editor store = context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
        String[][] parts = {{"json_live_cat", "get_live_categories"}, {"json_live", "get_live_streams"},
                {"json_movie_cat", "get_vod_categories"}, {"json_movie", "get_vod_streams"},
                {"json_series_cat", "get_series_categories"}, {"json_series", "get_series"}};
        for (String[] part : parts) {
            store.putString(part[0], AppUtils.fetch(prefs.m(), ApiClient.buildLoginForm(part[1], "demo", "demo1234")));
        }
        store.commit();
        return context;
    }

    /** Taps the shown view whose text is text, or its clickable parent. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view of the item at position, or null when it is not laid out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
