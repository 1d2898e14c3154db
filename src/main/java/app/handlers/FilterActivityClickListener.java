/*
 * Handles clicks on FilterActivity's controls. Mode 0 closes the activity, and any other mode
 * builds a settings.SettingsHolder with code 1 and a FilterActivityCallback in mode 0, whose
 * refresh re-applies the selected filter.
 */
package app.handlers;

import android.view.View;

import com.selrotra.br.activity.FilterActivity;

public final class FilterActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterActivity activity;

    public FilterActivityClickListener(FilterActivity filterActivity, int i) {
        this.mode = i;
        this.activity = filterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterActivity filterActivity;
        switch (this.mode) {
            case 0:
                filterActivity = this.activity;
                filterActivity.finish();
                return;
            default:
                filterActivity = this.activity;
                // The holder is not stored anywhere, so constructing it is the whole action.
                new settings.SettingsHolder(filterActivity, 1, new FilterActivityCallback(filterActivity, 0));
                return;
        }
    }
}
