/*
 * Forwards search-field typing to the list adapter of one of several screens, chosen by
 * screenKind, so the visible list narrows to matches as the user types. Only onTextChanged does
 * work. It casts host to the screen type for that kind, asks the adapter's filter to filter on the
 * full current text, then notifies the adapter. A screen whose adapter has not yet been created is
 * skipped, so typing before loading finishes has no effect.
 */
package app.tasks;

import app.lists.ChannelListHolder;

import base.BaseActivity;

import app.adapters.ChoiceAdapter;
import app.adapters.ListFilter;
import app.adapters.SelectableListAdapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.FilterPlaylistActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.catchup.CatchUpLiveActivity;

public final class FilterTextWatcher implements TextWatcher {
    /**
     * The screen whose adapter is filtered; its runtime type must match what screenKind casts it
     * to, so kind 5, for example, needs a LiveTvActivity.
     */
    public final BaseActivity host;
    /**
     * Values 0 to 8 pick a specific screen; any other value is treated as a SeriesActivity.
     */
    public final int screenKind;

    public FilterTextWatcher(BaseActivity baseActivity, int i) {
        this.screenKind = i;
        this.host = baseActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // This switch and the one in beforeTextChanged have no cases, so both methods do nothing
        // for any screenKind.
        switch (this.screenKind) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.screenKind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The whole current text is filtered on each change, not just the changed range, so the i,
        // i2 and i3 arguments are not used.
        BaseActivity baseActivity = this.host;
        switch (this.screenKind) {
            case 0:
                CatchUpActivity catchUpActivity = (CatchUpActivity) baseActivity;
                SelectableListAdapter selectableListAdapter = catchUpActivity.adapter;
                // The adapter stays null until ActivityTask's onPostExecute builds it for a
                // non-empty category list, so this check covers typing on an empty or
                // still-loading screen.
                if (selectableListAdapter != null) {
                    // The ListFilter is created on first use and kept in the adapter, so later
                    // keystrokes reuse it; both SelectableListAdapter screens use mode 0.
                    if (selectableListAdapter.filter == null) {
                        selectableListAdapter.filter = new ListFilter(selectableListAdapter, 0);
                    }
                    selectableListAdapter.filter.filter(charSequence.toString());
                    catchUpActivity.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) baseActivity;
                ChannelListHolder channelListHolder = catchUpLiveActivity.loader;
                if (channelListHolder != null) {
                    // Same lazy creation, but with mode 2, for the ChannelListHolder that
                    // ActivityTask stores in loader.
                    if (((ListFilter) channelListHolder.filter) == null) {
                        channelListHolder.filter = new ListFilter(channelListHolder, 2);
                    }
                    ((ListFilter) channelListHolder.filter).filter(charSequence.toString());
                    catchUpLiveActivity.loader.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                CategoriesActivity categoriesActivity = (CategoriesActivity) baseActivity;
                SelectableListAdapter selectableListAdapter2 = categoriesActivity.adapter;
                if (selectableListAdapter2 != null) {
                    if (selectableListAdapter2.filter == null) {
                        selectableListAdapter2.filter = new ListFilter(selectableListAdapter2, 0);
                    }
                    selectableListAdapter2.filter.filter(charSequence.toString());
                    categoriesActivity.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                FilterActivity filterActivity = (FilterActivity) baseActivity;
                ChoiceAdapter choiceAdapter = filterActivity.filterAdapter;
                if (choiceAdapter != null) {
                    // Cases 3 to 8 and the default use ChoiceAdapter.getFilter() instead of a
                    // cached ListFilter; the two filter screens use filterAdapter and the rest use
                    // categoryAdapter.
                    choiceAdapter.getFilter().filter(charSequence.toString());
                    filterActivity.filterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 4:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) baseActivity;
                ChoiceAdapter choiceAdapter2 = filterPlaylistActivity.filterAdapter;
                if (choiceAdapter2 != null) {
                    choiceAdapter2.getFilter().filter(charSequence.toString());
                    filterPlaylistActivity.filterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 5:
                LiveTvActivity liveTvActivity = (LiveTvActivity) baseActivity;
                ChoiceAdapter choiceAdapter3 = liveTvActivity.categoryAdapter;
                if (choiceAdapter3 != null) {
                    choiceAdapter3.getFilter().filter(charSequence.toString());
                    liveTvActivity.categoryAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                MovieActivity movieActivity = (MovieActivity) baseActivity;
                ChoiceAdapter choiceAdapter4 = movieActivity.categoryAdapter;
                if (choiceAdapter4 != null) {
                    choiceAdapter4.getFilter().filter(charSequence.toString());
                    movieActivity.categoryAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 7:
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) baseActivity;
                ChoiceAdapter choiceAdapter5 = playlistLiveTvActivity.categoryAdapter;
                if (choiceAdapter5 != null) {
                    choiceAdapter5.getFilter().filter(charSequence.toString());
                    playlistLiveTvActivity.categoryAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 8:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) baseActivity;
                ChoiceAdapter choiceAdapter6 = playlistMovieActivity.categoryAdapter;
                if (choiceAdapter6 != null) {
                    choiceAdapter6.getFilter().filter(charSequence.toString());
                    playlistMovieActivity.categoryAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Any screenKind not matched above ends up here, so a wrong kind value throws
                // ClassCastException unless host is a SeriesActivity.
                SeriesActivity seriesActivity = (SeriesActivity) baseActivity;
                ChoiceAdapter choiceAdapter7 = seriesActivity.categoryAdapter;
                if (choiceAdapter7 != null) {
                    choiceAdapter7.getFilter().filter(charSequence.toString());
                    seriesActivity.categoryAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
