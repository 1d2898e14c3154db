/*
 * Binds each station of the list passed in to an inflated item_radio row: the name goes into
 * radio_name, the logo into the holder's poster, and a click listener onto the backdrop. The list
 * is held as given, not copied, so later changes to it show after a notify.
 */
package app.radio;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.RadioActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ImageHolder;
import app.dialogs.DialogHolder;
import app.image.ImageLoader;
import app.settings.listeners.ClickDispatcher;
import app.util.StringBuilderUtils;
import models.StreamItem;

/**
 * The radio stations of RadioActivity: logo and name; a tap plays the station (ClickDispatcher 8).
 */
public final class RadioHolder extends RecyclerView.Adapter<ImageHolder> {
    public final RadioActivity activity;
    public final List items;
    public final DialogHolder dialogHolder;

    public RadioHolder(RadioActivity activity, ArrayList items, DialogHolder dialogHolder) {
        this.activity = activity;
        this.items = items;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the rows itself.
        return new ImageHolder(StringBuilderUtils.inflate(parent, R.layout.item_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        StreamItem stream = (StreamItem) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.radio_name)).setText(stream.name);
        // An empty imageUrl is replaced with the text "null" so the loader never gets an empty
        // path; imageUrl itself must not be null.
        ImageLoader.getInstance().load(stream.imageUrl.isEmpty() ? "null" : stream.imageUrl).into(holder.poster, null);
        // A new listener is set on every bind, replacing the one left from the row's earlier
        // station.
        holder.backdrop.setOnClickListener(new ClickDispatcher(this, 8, holder));
    }
}
