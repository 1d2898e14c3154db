/*
 * Filters the rows of one of three adapters by a case-insensitive substring match on each item's
 * name. The mode fixed at construction picks the adapter type: 0 casts to SelectableListAdapter
 * over Category items, 1 to ChoiceAdapter over Category items, and any other value to
 * ChannelListHolder over StreamItem entries. performFiltering reads the adapter's allItems and
 * builds the result. publishResults then puts that result into the adapter's items list and calls
 * refresh. The same mode drives both steps, so the cast in each names the same adapter type.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.models.Category;
import models.StreamItem;
import app.lists.ChannelListHolder;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ListFilter extends Filter {

    /**
     * Must be an instance of the adapter type that mode selects, because every cast below depends
     * on it.
     */
    public final BaseRecyclerAdapter adapter;
    public final int mode;

    public ListFilter(BaseRecyclerAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Android's Filter runs this on a worker thread and hands the result to publishResults on
        // the main thread.
        switch (mode) {
            case 0: {
                return filterEntries(constraint);
            }
            case 1: {
                return filterEntriesWithFlag(constraint);
            }
            default: {
                // Lower-casing both sides with the default locale makes the match
                // case-insensitive. For example, the query "News" matches the name "Sky News HD"
                // because "sky news hd" contains "news".
                final String filterString = constraint.toString().toLowerCase();
                final FilterResults results = new FilterResults();
                final ArrayList<StreamItem> filterList = new ArrayList<>();

                final int count;
                if (!filterString.toString().isEmpty()) {

                    count = ((ChannelListHolder) adapter).allItems.size();
                    for (int i = 0; i < count; i++) {
                        if (((StreamItem) ((ChannelListHolder) adapter).allItems.get(i)).name.toLowerCase().contains(filterString)) {
                            filterList.add((StreamItem) ((ChannelListHolder) adapter).allItems.get(i));
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                } else {
                    // An empty query returns the adapter's allItems list itself, not a filtered
                    // copy, so every item shows again.
                    synchronized (this) {
                        List items = ((ChannelListHolder) adapter).allItems;
                        results.values = items;
                        results.count = items.size();
                    }
                }
                return results;
            }
        }
    }

    /**
     * Mode 0 path: matches Category names in SelectableListAdapter's allItems.
     */
    private FilterResults filterEntries(CharSequence constraint) {
        final String filterString = constraint.toString().toLowerCase();
        final FilterResults results = new FilterResults();
        final ArrayList<Category> filterList = new ArrayList<>();

        final int count;
        if (!filterString.toString().isEmpty()) {

            count = ((SelectableListAdapter) adapter).allItems.size();
            for (int i = 0; i < count; i++) {
                if (((Category) ((SelectableListAdapter) adapter).allItems.get(i)).name.toLowerCase().contains(filterString)) {
                    filterList.add((Category) ((SelectableListAdapter) adapter).allItems.get(i));
                }
            }
            results.count = filterList.size();
            results.values = filterList;
        } else {
            synchronized (this) {
                List items = ((SelectableListAdapter) adapter).allItems;
                results.values = items;
                results.count = items.size();
            }
        }
        return results;
    }

    /**
     * Same matching as filterEntries, over ChoiceAdapter's allItems.
     */
    private FilterResults filterEntriesWithFlag(CharSequence constraint) {
        final String filterString = constraint.toString().toLowerCase();
        final FilterResults results = new FilterResults();
        final ArrayList<Category> filterList = new ArrayList<>();

        final int count;
        // Besides building the result, a non-empty query clears the adapter's autoFocus flag and
        // an empty one sets it, so the flag follows whether a search is active.
        if (!filterString.toString().isEmpty()) {
            count = ((ChoiceAdapter) adapter).allItems.size();
            for (int i = 0; i < count; i++) {
                if (((Category) ((ChoiceAdapter) adapter).allItems.get(i)).name.toLowerCase().contains(filterString)) {
                    filterList.add((Category) ((ChoiceAdapter) adapter).allItems.get(i));
                }
            }
            results.count = filterList.size();
            results.values = filterList;
            ((ChoiceAdapter) adapter).autoFocus = false;
        } else {
            synchronized (this) {
                List items = ((ChoiceAdapter) adapter).allItems;
                results.values = items;
                results.count = items.size();
            }
            ((ChoiceAdapter) adapter).autoFocus = true;
        }
        return results;
    }

    /**
     * Replaces the adapter's visible items with the result and calls refresh. allItems is left as
     * it is, so a later query still searches every item. After an empty query, items and allItems
     * are the same list object.
     */
    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        switch (mode) {
            case 0: {
                ArrayList filterList = (ArrayList) results.values;
                SelectableListAdapter adapter = (SelectableListAdapter) this.adapter;
                adapter.items = filterList;
                adapter.refresh();
                break;
            }
            case 1: {
                ArrayList filterList = (ArrayList) results.values;
                ChoiceAdapter adapter = (ChoiceAdapter) this.adapter;
                adapter.items = filterList;
                adapter.refresh();
                break;
            }
            default: {
                ArrayList filterList = (ArrayList) results.values;
                ChannelListHolder adapter = (ChannelListHolder) this.adapter;
                adapter.items = filterList;
                adapter.refresh();
            }
        }
    }
}
