/*
 * Maps a tap on a possibly filtered row back to the full list: onClick takes the item shown at
 * position in adapter.items and reports its index in adapter.allItems to adapter.listener.
 */
package app.ui.holder;

import android.view.View;

import app.adapters.SelectableListAdapter;

/**
 * A tap on a row of SelectableListAdapter: its listener hears the row's index in the unfiltered list.
 */
public final class ItemClickHandler implements View.OnClickListener {

    public final SelectableListAdapter adapter;
    public final int position;

    public ItemClickHandler(SelectableListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // indexOf gives the first equal item, so duplicates report the first one's index, and an
        // item absent from allItems reports -1.
        adapter.listener.onRowClick(adapter.allItems.indexOf(adapter.items.get(position)));
    }
}
