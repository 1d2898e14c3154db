/*
 * Receives the start and result of a search request and updates the search screen's progress bar,
 * loader container and results list. The mode from the constructor picks the result layout: mode 0
 * shows cards whose taps open series details, any other mode shows an option list whose taps open
 * live channels. onStart shows the progress bar and hides the loader and results; onResult hides
 * the progress bar again and, unless the activity is finishing, either fills the list or reports a
 * problem with a toast.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import app.adapters.CardAdapter;
import app.adapters.OptionAdapter;
import app.adapters.OnItemClickListener;
import callbacks.LiveListCallback;
import toasts.ToastUtils;

import com.selrotra.br.R;
import com.selrotra.br.activity.SearchActivity;

import java.util.ArrayList;

public final class SearchResultCallback implements LiveListCallback {
    public final SearchActivity activity;
    public final int mode;

    public SearchResultCallback(SearchActivity searchActivity, int i) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onResult(String str, ArrayList arrayList) {
        // A status of "1" means success and any other value counts as a request error; str must be
        // non-null because equals is called on it.
        switch (this.mode) {
            case 0:
                SearchActivity searchActivity = this.activity;
                searchActivity.progressBar.setVisibility(View.GONE);
                // The progress bar is hidden even while finishing, but no adapter or toast is
                // created for a screen that is closing.
                if (!searchActivity.isFinishing()) {
                    if (str.equals("1")) {
                        if (arrayList.isEmpty()) {
                            // The same true value is passed for no data and for request errors;
                            // false is passed only once an adapter has been set.
                            searchActivity.updateLoadingState(true);
                            ToastUtils.show(searchActivity, searchActivity.getString(R.string.err_no_data), 0);
                        } else {
                            // SearchItemListener mode 2 opens series details, so this branch needs
                            // ChannelItem elements; e.g. in a 3-item result the second card opens
                            // series_id of element 1.
                            CardAdapter cardAdapter = new CardAdapter((Context) searchActivity, arrayList, (OnItemClickListener) new SearchItemListener(searchActivity, arrayList, 2));
                            searchActivity.resultsRecycler.setAdapter(cardAdapter);
                            searchActivity.updateLoadingState(false);
                        }
                    } else {
                        ToastUtils.show(searchActivity, searchActivity.getString(R.string.request_error), 0);
                        searchActivity.updateLoadingState(true);
                    }
                }
                return;
            default:
                SearchActivity searchActivity2 = this.activity;
                searchActivity2.progressBar.setVisibility(View.GONE);
                if (!searchActivity2.isFinishing()) {
                    if (str.equals("1")) {
                        if (arrayList.isEmpty()) {
                            searchActivity2.updateLoadingState(true);
                            ToastUtils.show(searchActivity2, searchActivity2.getString(R.string.err_no_data), 0);
                        } else {
                            // SearchItemListener mode 1 launches the live player, so elements here
                            // must be StreamItem.
                            OptionAdapter optionAdapter = new OptionAdapter(searchActivity2, arrayList, new SearchItemListener(searchActivity2, arrayList, 1));
                            searchActivity2.resultsRecycler.setAdapter(optionAdapter);
                            searchActivity2.updateLoadingState(false);
                        }
                    } else {
                        ToastUtils.show(searchActivity2, searchActivity2.getString(R.string.request_error), 0);
                        searchActivity2.updateLoadingState(true);
                    }
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        // Both branches do the same thing; the mode only changes behavior in onResult.
        switch (this.mode) {
            case 0:
                SearchActivity searchActivity = this.activity;
                searchActivity.progressBar.setVisibility(View.VISIBLE);
                searchActivity.loaderContainer.setVisibility(View.GONE);
                searchActivity.resultsRecycler.setVisibility(View.GONE);
                return;
            default:
                SearchActivity searchActivity2 = this.activity;
                searchActivity2.progressBar.setVisibility(View.VISIBLE);
                searchActivity2.loaderContainer.setVisibility(View.GONE);
                searchActivity2.resultsRecycler.setVisibility(View.GONE);
                return;
        }
    }
}
