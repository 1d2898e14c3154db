package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

/**
 * Row holder of an episode card (layout item_episode_go).
 */
public final class ItemHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView title;

    public ItemHolder(View view) {
        super(view);
        image = view.findViewById(R.id.item_episode_image);
        title = view.findViewById(R.id.item_name);
    }
}
