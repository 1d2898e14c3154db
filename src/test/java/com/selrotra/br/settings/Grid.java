/*
 * Reaches settings screens the way a user does. open() builds the SettingActivity grid, and tap()
 * clicks the row whose item title matches. screen() reads the intent that the tap started and
 * builds that activity with it, so the screen gets the same extras.
 */
package com.selrotra.br.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.setting.SettingActivity;

import org.robolectric.Robolectric;

/** The settings grid as home opens it, and the screen a tap on one of its entries opens. */
final class Grid {

    private Grid() {
    }

    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps the entry with this title (its row scrolled into view). */
    static void tap(SettingActivity grid, String title) {
        for (int i = 0; i < grid.settingItemArrayList.size(); i++) {
            if (grid.settingItemArrayList.get(i).title.equals(title)) {
                // Scrolling and then an explicit 960 by 540 measure and layout make the
                // RecyclerView bind the row; without the layout pass,
                // findViewHolderForAdapterPosition gives null for a row not yet laid out.
                grid.recyclerView.scrollToPosition(i);
                grid.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
                grid.recyclerView.layout(0, 0, 960, 540);
                RecyclerView.ViewHolder row = grid.recyclerView.findViewHolderForAdapterPosition(i);
                row.itemView.performClick();
                return;
            }
        }
        // Reached only when no item has exactly this title.
        throw new AssertionError("no entry " + title);
    }

    /** Opens the grid, taps the entry and starts the screen it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T screen(String title) throws Exception {
        tap(open(), title);
        Intent next = TestSupport.nextStarted();
        // The type comes from the started intent, not from T; a mismatch shows up as a
        // ClassCastException where the caller assigns the result.
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
