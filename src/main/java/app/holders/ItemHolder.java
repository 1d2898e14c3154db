/*
 * Holds an episode card's image and title views so a RecyclerView can reuse them. The constructor
 * only passes the row view to the base holder.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of an episode card (layout item_episode_go); the adapter looks its views up.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView title;

    public ItemHolder(View view) {
        super(view);
    }
}
