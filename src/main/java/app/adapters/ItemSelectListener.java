/*
 * Handles a click on one ChoiceAdapter row. It marks the row as selected in the adapter, redraws
 * the list, and tells the adapter's OnItemSelectListener where the clicked category sits in
 * allItems. The stored position indexes the list currently shown, which can be a subset of
 * allItems. For that reason the category is matched again by id instead of reusing the position.
 */
package app.adapters;

import app.models.Category;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public final class ItemSelectListener implements View.OnClickListener {

    /**
     * ChoiceAdapter passes 0 for the large-screen text view and 1 for the other; any value but 0
     * takes the default branch.
     */
    public final int mode;
    public final ChoiceAdapter adapter;
    public final int position;
    public final Category channel;

    public ItemSelectListener(ChoiceAdapter adapter, int position, Category channel, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0: {
                // Selection is stored as the position in the shown list, which is the index that
                // onBindViewHolder compares against.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                OnItemSelectListener listener = adapter.listener;
                String id = channel.id;
                List allItems = adapter.allItems;
                // position of the clicked item in the unfiltered list, -1 if absent
                int index = -1;
                for (int i = 0; i < allItems.size(); i++) {
                    // This is a linear search by id and the first match wins, so duplicate ids
                    // report the earliest one. Example: with the full list [A, B, C] and a shown
                    // list [B], clicking B at shown position 0 reports 1.
                    if (id.equals(((Category) allItems.get(i)).id)) {
                        index = i;
                        break;
                    }
                }
                // -1 is passed on unchanged when the id is not in the full list.
                listener.onItemClick(index);
                break;
            }

            default: {
                // Clicks from the small-screen text view run the same steps: highlight the row,
                // redraw, and report the category's index in allItems by matching its id.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                OnItemSelectListener listener = adapter.listener;
                String id = channel.id;
                List allItems = adapter.allItems;
                int index = -1;
                for (int i = 0; i < allItems.size(); i++) {
                    if (id.equals(((Category) allItems.get(i)).id)) {
                        index = i;
                        break;
                    }
                }
                listener.onItemClick(index);
                break;
            }
        }
    }
}
