/*
 * Adapts one list of rows to a RecyclerView in one of four forms, chosen once by which public
 * constructor is used. The private constructor sets mode, and both onCreateViewHolder and
 * onBindViewHolder switch on it. This makes the holder type created for a mode the same one that
 * bind casts to. items and allItems start as the same list object. getItemCount and binding read
 * items, while the mode 0 tap looks the channel up in allItems.
 */
package app.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.selrotra.br.activity.ui.SingleStreamActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapters.DetailViewHolder;
import app.adapters.ImageTextHolder;
import app.adapters.RowClickListener;
import app.adapters.RowLongClickListener;
import app.adapters.ThreeTextHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.dialogs.DialogHolder;
import app.handlers.SeriesEpisodeSelectListener;
import app.image.ImageLoader;
import app.models.SingleStreamItem;
import app.playback.CallbackDispatcher;
import app.settings.listeners.ClickDispatcher;
import app.tasks.ListingsCallback;
import app.util.StringBuilderUtils;
import model.Account;
import models.EpgEntry;
import models.StreamItem;

/**
 * A list of rows in four forms: mode 0 the channels of a catch-up category (a tap passes the
 * channel's index in the whole list through the screen's interstitial step to ListingsCallback),
 * mode 1 the saved single streams and mode 2 the saved accounts (taps and long presses go through
 * RowClickListener and RowLongClickListener with the same action numbers), mode 3 the episodes of
 * a season on the series details screen (a tap goes through ClickDispatcher 5). items is what is
 * shown, allItems the whole list the filter works on.
 */
public final class ChannelListHolder extends BaseRecyclerAdapter {
    public final int mode;
    /**
     * Typed as Object because it holds a different activity in each mode; in mode 0 it is the
     * ListingsCallback's liveActivity.
     */
    public final Object context;
    /**
     * Not final, so a filtered list can replace it while allItems keeps the full one.
     */
    public List items;
    public final List allItems;
    public final Object listener;
    public Object filter;

    public ChannelListHolder(ArrayList items, ListingsCallback listener) {
        // Takes the activity from the callback, so the callback must already have liveActivity
        // set.
        this(0, listener.liveActivity, items, listener);
    }

    public ChannelListHolder(SingleStreamActivity activity, ArrayList items, CallbackDispatcher listener) {
        this(1, activity, items, listener);
    }

    public ChannelListHolder(UsersListActivity activity, ArrayList items, DialogHolder listener) {
        this(2, activity, items, listener);
    }

    public ChannelListHolder(DetailsSeriesActivity activity, ArrayList items, SeriesEpisodeSelectListener listener) {
        this(3, activity, items, listener);
    }

    private ChannelListHolder(int mode, Object context, ArrayList items, Object listener) {
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 2 gets the three-text account row, and modes 0 and 1 share the image-and-text row.
        // That is why bind casts both case 0 and case 1 to ImageTextHolder.
        if (mode == 3) {
            return new DetailViewHolder(StringBuilderUtils.inflate(parent, R.layout.row_episode, parent, false));
        }
        if (mode == 2) {
            return new ThreeTextHolder(StringBuilderUtils.inflate(parent, R.layout.adp_user, parent, false));
        }
        return new ImageTextHolder(StringBuilderUtils.inflate(parent, R.layout.adp_simple_file, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Any mode other than 0, 1 and 3 falls into default, which binds accounts, so mode 2
        // relies on it.
        switch (mode) {
            case 0: {
                ImageTextHolder row = (ImageTextHolder) holder;
                final StreamItem channel = (StreamItem) items.get(position);
                row.titleView.setText(channel.name);
                // Cleared explicitly so a recycled row keeps no stale subtitle.
                row.subtitleView.setText("");
                // An empty logo is passed as the literal "null" rather than as "".
                ImageLoader.getInstance().load(channel.imageUrl.isEmpty() ? "null" : channel.imageUrl).into(row.imageView, null);
                // Uses indexOf on allItems rather than position, because after filtering position
                // counts only the shown rows. For example, the 2nd visible channel may be index 7
                // of the full list, and the interstitial step needs the full-list index.
                row.root.setOnClickListener(v -> ((ListingsCallback) listener).liveActivity.pageLoader.showInterstitial(allItems.indexOf(channel)));
                break;
            }
            case 1: {
                ImageTextHolder row = (ImageTextHolder) holder;
                SingleStreamItem stream = (SingleStreamItem) items.get(position);
                row.titleView.setText(stream.title);
                row.subtitleView.setText(stream.url);
                // The listener captures position at bind time; action number 1 marks this as a
                // single-stream row for RowClickListener.
                row.root.setOnClickListener(new RowClickListener(this, position, row, 1));
                row.root.setOnLongClickListener(new RowLongClickListener(this, row, 1));
                break;
            }
            case 3: {
                DetailViewHolder row = (DetailViewHolder) holder;
                EpgEntry episode = (EpgEntry) items.get(position);
                row.title.setText(episode.title);
                ImageLoader.getInstance().load(episode.imageUrl.isEmpty() ? "null" : episode.imageUrl).into(row.poster, null);
                // ClickDispatcher kind 5 receives this adapter and the row, not the position.
                row.container.setOnClickListener(new ClickDispatcher(this, 5, row));
                break;
            }
            default: {
                ThreeTextHolder row = (ThreeTextHolder) holder;
                Account account = (Account) items.get(position);
                row.firstText.setText(account.name);
                row.secondText.setText(account.type);
                row.thirdText.setText(account.url);
                // Uses the same listener classes as mode 1, told apart by action number 2.
                row.root.setOnClickListener(new RowClickListener(this, position, row, 2));
                row.root.setOnLongClickListener(new RowLongClickListener(this, row, 2));
                break;
            }
        }
    }
}
