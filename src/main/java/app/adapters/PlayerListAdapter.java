/*
 * Drives the player screens' side lists with one adapter class in five modes, fixed by the
 * constructor used: 0 category titles, 1 upper-cased catch-up tags, 2 channel rows with logos, 3
 * numbered episode rows and 4 numbered live channel rows. onCreateViewHolder, getItemCount and
 * onBindViewHolder all switch on the same viewType, so the list passed in must hold the item type
 * that mode casts to. Every mode shows the row at selectedPosition in white, requests focus on it
 * when focus is enabled, and draws other rows in light_300.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.catchup.CatchUpTag;
import app.epg.EpgPosition;
import app.handlers.SeriesEpisodeSelectListener;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.models.CategoryItem;
import models.EpgEntry;
import models.StreamItem;
import app.player.EpisodeCardHolder;
import app.player.LiveCardHolder;
import app.playback.CallbackDispatcher;
import app.settings.listeners.ClickDispatcher;
import app.tasks.EpgActivityHolder;
import colors.ColorResolver;
import utils.AppUtils;
import app.util.StringBuilderUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerEpisodesActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;

import java.util.ArrayList;
import java.util.List;

public final class PlayerListAdapter extends BaseRecyclerAdapter {

    /**
     * Holds whichever listener type the chosen constructor accepts, typed as Object.
     */
    public final Object listener;
    public final List items;
    public final Context context;
    /**
     * Read once in each constructor from AppUtils.isFocusEnabled. When it is TRUE, binding the
     * selected row also requests focus for it.
     */
    public final Boolean focusEnabled;
    public final int viewType;
    /**
     * Index of the highlighted row; any negative value highlights none. It is read only during
     * binding, so a new value shows on a row only when that row is bound again.
     */
    public int selectedPosition = 0;

    /**
     * Mode 0: the raw list is later read as CategoryItem entries and shown as plain titles.
     */
    public PlayerListAdapter(Context context, ArrayList items, SeriesEpisodeSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.focusEnabled = AppUtils.isFocusEnabled(context);

        this.viewType = 0;
    }

    /**
     * Mode 3: episodes as EpgEntry items. The context must be the episodes activity, because
     * binding casts it back to PlayerEpisodesActivity.
     */
    public PlayerListAdapter(PlayerEpisodesActivity context, List<EpgEntry> items, CallbackDispatcher listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.focusEnabled = AppUtils.isFocusEnabled(context);

        this.viewType = 3;
    }

    /**
     * Mode 1: catch-up tags from CategoryItem entries, shown upper-cased.
     */
    public PlayerListAdapter(Context context, ArrayList<CategoryItem> items, EpgActivityHolder listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.focusEnabled = AppUtils.isFocusEnabled(context);
        // An empty list keeps this value at 1, since the override below runs only when there are
        // items; five items give 4.
        this.selectedPosition = 1;

        this.viewType = 1;
        // select the last entry by default
        if (!items.isEmpty()) {
            selectedPosition = items.size() - 1;
        }
    }

    /**
     * Mode 4: live channels; binding casts the context back to PlayerLiveActivity. A
     * PlayerLiveActivity with a List-typed list picks this overload, while a Context with an
     * ArrayList picks mode 2.
     */
    public PlayerListAdapter(PlayerLiveActivity context, List<StreamItem> items, CallbackDispatcher listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.focusEnabled = AppUtils.isFocusEnabled(context);

        this.viewType = 4;
    }

    /**
     * Mode 2: channel rows with a logo, plus a playing badge on the selected row.
     */
    public PlayerListAdapter(Context context, ArrayList<StreamItem> items, CallbackDispatcher listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.focusEnabled = AppUtils.isFocusEnabled(context);

        this.viewType = 2;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RecyclerView's viewType parameter is shadowed by the field, so this.viewType alone
        // picks the layout. Modes 3 and 4 assign their holders' view fields here, right after
        // construction.
        switch (this.viewType) {
            case 0: {
                View view = StringBuilderUtils.inflate(parent, R.layout.adp_title, parent, false);
                return new TitleLayoutHolder(view);
            }
            case 1: {
                View view = StringBuilderUtils.inflate(parent, R.layout.adp_local_tag, parent, false);
                return new CatchUpTag(view);
            }
            case 2: {
                View view = StringBuilderUtils.inflate(parent, R.layout.adp_epg, parent, false);
                return new EpgPosition(view);
            }
            case 3: {
                View view = StringBuilderUtils.inflate(parent, R.layout.adp_episode, parent, false);
                EpisodeCardHolder holder = new EpisodeCardHolder(view);

                holder.imageView = view.findViewById(R.id.iv_episode);
                holder.container = view.findViewById(R.id.rl_episode_item);
                holder.numberView = view.findViewById(R.id.tv_episode_number);
                holder.titleView = view.findViewById(R.id.tv_episode_title);
                return holder;
            }
            // Any value other than 0 to 3 gets the live layout, matching the default branches of
            // getItemCount and onBindViewHolder.
            case 4:
            default: {
                View view = StringBuilderUtils.inflate(parent, R.layout.adp_live, parent, false);
                LiveCardHolder holder = new LiveCardHolder(view);

                holder.numberView = view.findViewById(R.id.tv_live_number);
                holder.imageView = view.findViewById(R.id.iv_live_logo);
                holder.titleView = view.findViewById(R.id.tv_live_title);
                holder.container = view.findViewById(R.id.rl_live_item);
                return holder;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of the same list under a different cast.
        switch (this.viewType) {
            case 0: {
                return ((ArrayList<CategoryItem>) items).size();
            }
            case 1: {
                return ((ArrayList<CategoryItem>) items).size();
            }
            case 2: {
                return ((ArrayList<StreamItem>) items).size();
            }
            case 3: {
                return ((List<EpgEntry>) items).size();
            }
            case 4:
            default: {
                return ((List<StreamItem>) items).size();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Only the title and tag modes use the position as the row ID; the other modes defer to
        // the base class.
        switch (this.viewType) {
            default:
                return super.getItemId(position);
            case 0:
            case 1: {
                return position;
            }
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Each branch casts the holder to the class that onCreateViewHolder built for the same
        // mode.
        switch (viewType) {
            case 0: {
                TitleLayoutHolder holder = (TitleLayoutHolder) viewHolder;

                ArrayList<CategoryItem> items = ((ArrayList<CategoryItem>) this.items);

                TextView textView = holder.titleView;
                textView.setText(items.get(position).title);
                RelativeLayout container = holder.container;
                // Title rows pass code 10 to ClickDispatcher, tags pass 15 and channel rows pass
                // 16.
                container.setOnClickListener(
                        new ClickDispatcher(this, 10, holder));

                // Highlight rule shared by all modes: with selectedPosition 2, row 2 turns white
                // and may take focus, while rows 0, 1, 3 and later get light_300. With -1, every
                // row gets light_300.
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        // Boolean.TRUE.equals lets a null focusEnabled count as false.
                        if (Boolean.TRUE.equals(focusEnabled)) container.requestFocus();

                        textView.setTextColor(ColorResolver.resolve(context, R.color.white));
                    } else {
                        textView.setTextColor(ColorResolver.resolve(context, R.color.light_300));
                    }
                } else {
                    textView.setTextColor(ColorResolver.resolve(context, R.color.light_300));
                }
                break;
            }
            case 1: {
                CatchUpTag holder = (CatchUpTag) viewHolder;

                ArrayList<CategoryItem> items = (ArrayList<CategoryItem>) this.items;

                CategoryItem categoryItem = items.get(position);

                TextView textView = holder.titleView;
                // toUpperCase without a locale uses the device's default locale.
                textView.setText(categoryItem.title.toUpperCase());
                RelativeLayout container = holder.container;
                container.setOnClickListener(
                        new ClickDispatcher(this, 15, holder));

                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(focusEnabled)) container.requestFocus();

                        textView.setTextColor(ColorResolver.resolve(context, R.color.white));
                    } else {
                        textView.setTextColor(ColorResolver.resolve(context, R.color.light_300));
                    }
                } else {
                    textView.setTextColor(ColorResolver.resolve(context, R.color.light_300));
                }
                break;
            }
            case 2: {
                EpgPosition holder = (EpgPosition) viewHolder;

                List items = this.items;

                try {
                    // When imageUrl is empty, the literal text "null" is handed to the loader in
                    // place of a URL.
                    String url = "null";
                    if (!((ArrayList<StreamItem>)items).get(position).imageUrl.isEmpty()) {
                        url = ((ArrayList<StreamItem>)items).get(position).imageUrl;
                    }
                    ImageRequest request = ImageLoader.getInstance().load(url);
                    // The image is resized to 300 by 300, and prepare is called before the
                    // placeholder and target are set. Any exception along the way is printed, and
                    // the row still binds its text.
                    request.builder.resize(300, 300);
                    request.prepare();
                    request.placeholder(R.color.image_placeholder);
                    request.into(holder.imageView, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView tv_title = holder.titleView;
                RelativeLayout container = holder.container;
                // The playing badge shows only on the selected row and is hidden on every other
                // row, since recycled views keep their last visibility.
                ImageView iv_playing = holder.badgeView;
                tv_title.setText(((ArrayList<StreamItem>)items).get(position).name);
                container.setOnClickListener(
                        new ClickDispatcher(this, 16, holder));

                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(focusEnabled)) container.requestFocus();

                        tv_title.setTextColor(ColorResolver.resolve(context, R.color.white));
                        iv_playing.setVisibility(View.VISIBLE);
                    } else {
                        tv_title.setTextColor(ColorResolver.resolve(context, R.color.light_300));
                        iv_playing.setVisibility(View.GONE);
                    }
                } else {
                    tv_title.setTextColor(ColorResolver.resolve(context, R.color.light_300));
                    iv_playing.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                EpisodeCardHolder holder = (EpisodeCardHolder) viewHolder;

                List items = this.items;
                // The cast holds because mode 3 is set only by the constructor that takes a
                // PlayerEpisodesActivity.
                PlayerEpisodesActivity activity = (PlayerEpisodesActivity) this.context;

                try {
                    String url = "null";
                    if (!((List<EpgEntry>)items).get(position).imageUrl.isEmpty()) {
                        url = ((List<EpgEntry>)items).get(position).imageUrl;
                    }
                    ImageRequest request = ImageLoader.getInstance().load(url);
                    request.builder.resize(300, 300);
                    request.prepare();
                    // crossFade is set for episode and live rows only; channel rows in mode 2 skip
                    // it.
                    request.crossFade = true;
                    request.placeholder(R.color.image_placeholder);
                    request.into(holder.imageView, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // row number shown is the 1-based position
                int numberText = 1;
                // The loop leaves numberText at position + 1, so position 0 shows 1 and position 9
                // shows 10.
                for (int j=1; j < position + 1; j++) {
                    numberText++;
                }

                TextView tv_number = holder.numberView;
                TextView tv_title = holder.titleView;
                LinearLayout container = holder.container;
                tv_number.setText(String.valueOf(numberText));
                tv_title.setText(((List<EpgEntry>)items).get(position).title);
                // RowClickListener captures the position at bind time along with mode number 3;
                // the other modes use ClickDispatcher.
                container.setOnClickListener(
                        new RowClickListener(this, position, holder, 3));

                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        // In this mode focus goes to the title text, while every other mode
                        // focuses the row container.
                        if (Boolean.TRUE.equals(focusEnabled)) tv_title.requestFocus();

                        tv_number.setTextColor(ColorResolver.resolve(activity, R.color.white));
                        tv_title.setTextColor(ColorResolver.resolve(activity, R.color.white));
                    } else {
                        tv_number.setTextColor(ColorResolver.resolve(activity, R.color.light_300));
                        tv_title.setTextColor(ColorResolver.resolve(activity, R.color.light_300));
                    }
                } else {
                    tv_number.setTextColor(ColorResolver.resolve(activity, R.color.light_300));
                    tv_title.setTextColor(ColorResolver.resolve(activity, R.color.light_300));
                }
                break;
            }
            case 4:
            default: {
                LiveCardHolder holder = (LiveCardHolder) viewHolder;

                List items = this.items;
                // Mode 4 is set only by the constructor taking a PlayerLiveActivity, so this cast
                // matches.
                PlayerLiveActivity activity = (PlayerLiveActivity) this.context;

                try {
                    String url = "null";
                    if (!((List<StreamItem>)items).get(position).imageUrl.isEmpty()) {
                        url = ((List<StreamItem>)items).get(position).imageUrl;
                    }
                    ImageRequest request = ImageLoader.getInstance().load(url);
                    request.builder.resize(300, 300);
                    request.prepare();
                    request.crossFade = true;
                    request.placeholder(R.color.image_placeholder);
                    request.into(holder.imageView, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // row number shown is the 1-based position
                int numberText = 1;
                for (int j=1; j < position + 1; j++) {
                    numberText++;
                }

                TextView tv_number = holder.numberView;
                LinearLayout container = holder.container;
                TextView tv_title = holder.titleView;
                tv_number.setText(String.valueOf(numberText));
                tv_title.setText(((List<StreamItem>)items).get(position).name);
                // Passes mode 4 instead of 3 to RowClickListener.
                container.setOnClickListener(
                        new RowClickListener(this, position, holder, 4));

                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(focusEnabled)) container.requestFocus();

                        tv_number.setTextColor(ColorResolver.resolve(activity, R.color.white));
                        tv_title.setTextColor(ColorResolver.resolve(activity, R.color.white));
                    } else {
                        tv_number.setTextColor(ColorResolver.resolve(activity, R.color.light_300));
                        tv_title.setTextColor(ColorResolver.resolve(activity, R.color.light_300));
                    }
                } else {
                    tv_number.setTextColor(ColorResolver.resolve(activity, R.color.light_300));
                    tv_title.setTextColor(ColorResolver.resolve(activity, R.color.light_300));
                }
                break;
            }
        }
    }
}
