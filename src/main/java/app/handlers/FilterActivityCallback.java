/*
 * Routes list and refresh events from FilterActivity. The mode fixed at construction decides what
 * an item click means: in mode 1 a click switches filters, and in any other mode it picks a stream
 * and hands the stream's id back to the caller. refresh ignores the mode and always re-applies the
 * filter at the activity's selectedPosition.
 */
package app.handlers;

import android.content.Intent;

import com.selrotra.br.activity.FilterActivity;

public final class FilterActivityCallback implements app.ui.listener.RefreshCallback, app.adapters.OnItemSelectListener, app.adapters.OnSourceSelectListener {
    public final int mode;
    public final FilterActivity activity;

    public FilterActivityCallback(FilterActivity filterActivity, int i) {
        this.mode = i;
        this.activity = filterActivity;
    }

    @Override // app.adapters.OnItemSelectListener
    public void onItemClick(int i) {
        FilterActivity filterActivity;
        Intent intent;
        switch (this.mode) {
            case 1:
                filterActivity = this.activity;
                // Clicking the filter that is already selected does nothing, so that filter is not
                // reloaded.
                if (filterActivity.selectedPosition != i) {
                    filterActivity.selectFilter(i);
                }
                return;
            default:
                filterActivity = this.activity;
                intent = new Intent();
                // Here i indexes results, and -1 is Activity.RESULT_OK, so the caller receives the
                // clicked stream's id under "stream_id" before this activity closes.
                intent.putExtra("stream_id", ((models.StreamItem) filterActivity.results.get(i)).streamId);
                filterActivity.setResult(-1, intent);
                filterActivity.finish();
                return;
        }
    }

    @Override // app.ui.listener.RefreshCallback
    public void refresh() {
        FilterActivity filterActivity;
        filterActivity = this.activity;
        filterActivity.selectFilter(filterActivity.selectedPosition);
    }
}
