/*
 * Handles clicks on the search screen, with the action fixed by the mode given at construction:
 * mode 0 closes the activity, any other value runs a search.
 */
package app.handlers;

import android.view.View;

import com.selrotra.br.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SearchActivity searchActivity = this.activity;
        switch (i) {
            case 0:
                searchActivity.finish();
                return;
            default:
                // Every nonzero mode reaches this branch, not just 1.
                searchActivity.search();
                return;
        }
    }
}
