/*
 * Binds list items into grid_card_movie cards for a RecyclerView, in one of two modes fixed at
 * construction. Each constructor stores the list and listener, reads the ui_card_title preference,
 * derives the card size from the device class and picks a placeholder drawable from the theme
 * page. onBindViewHolder then uses those shared values for every card: it shows or hides the title
 * line, toggles the rating badge, sizes the image and click area, builds an image request and
 * attaches a ClickDispatcher carrying the holder. The two constructors differ only in the variant
 * they set and the listener type they accept.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;
import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.selrotra.br.R;
import app.helpers.LoadingHelper;
import models.ChannelItem;
import models.FavoriteMovie;
import app.settings.listeners.ClickDispatcher;
import app.util.StringBuilderUtils;
import utils.AppUtils;

import y8.B_2;
import y8.w_2;

/**
 * Serves two item kinds: variant 0 holds FavoriteMovie items with FavoriteCardHolder, variant 1 holds
 * ChannelItem items with CardHolder. Which one is fixed by the constructor chosen.
 */
public final class CardAdapter extends RecyclerView.Adapter {

    /**
     * Read once per adapter, so a later change to the preference only affects adapters built after
     * it.
     */
    public final Boolean showTitle;
    /**
     * Held by reference; the element type must match the variant, since onBindViewHolder casts
     * each item to FavoriteMovie or ChannelItem.
     */
    public final List items;
    public final int cardWidth;
    public final int cardHeight;
    /**
     * Drawable id handed to every image request; chosen once from the theme page in the
     * constructor.
     */
    public int placeholderRes;
    /**
     * Boxed; every read goes through Boolean.TRUE.equals, so a null would count as a phone.
     */
    public final Boolean tabletMode;
    /**
     * Typed as Object because it holds either listener type, depending on which constructor ran.
     */
    public final Object listener;
    /**
     * Every switch treats 0 as the favorite-movie branch and sends any other value to the channel
     * branch.
     */
    public final int variant;

    /**
     * Sets variant 0; the remaining setup matches the channel constructor step for step.
     */
    public CardAdapter(Context context, ArrayList items, OnMovieItemClickListener listener) {
        variant = 0;
        this.items = items;
        this.listener = listener;
        this.tabletMode = AppUtils.isTablet(context);

        new LoadingHelper(context);


        SharedPreferences sph = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        sph.edit();
        // Defaults to true, so titles show when the preference was never written.
        showTitle = sph.getBoolean("ui_card_title", true);

        // Asks AppUtils.getColumnWidth for an 8-column width on tablets and 7 on phones; the
        // height is 1.15 times that, truncated, so a width of 150 gives 172.
        cardWidth = AppUtils.getColumnWidth(context, Boolean.TRUE.equals(tabletMode) ? 8 : 7);
        cardHeight = (int) (cardWidth * 1.15);

        // Theme pages 1, 2 and 3 map to placeholder_color_1 to _3 and any other page to
        // placeholder_color_4; an exception from the lookup falls back to the plain placeholder.
        try {
            switch (new ThemeEngine(context).getThemePage()) {
                case 1:
                    placeholderRes = R.drawable.placeholder_color_1;
                    break;
                case 2:
                    placeholderRes = R.drawable.placeholder_color_2;
                    break;
                case 3:
                    placeholderRes = R.drawable.placeholder_color_3;
                    break;
                default:
                    placeholderRes =  R.drawable.placeholder_color_4;
                    break;
            }
        } catch (Exception e) {
            placeholderRes =  R.drawable.placeholder;
            e.printStackTrace();
        }
    }

    /**
     * Sets variant 1; otherwise identical to the favorite-movie constructor, including the size
     * and placeholder rules.
     */
    public CardAdapter(Context context, ArrayList items, OnItemClickListener listener) {
        variant = 1;
        this.items = items;
        this.listener = listener;
        this.tabletMode = AppUtils.isTablet(context);

        new LoadingHelper(context);


        SharedPreferences sph = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        sph.edit();
        showTitle = sph.getBoolean("ui_card_title", true);

        cardWidth = AppUtils.getColumnWidth(context, Boolean.TRUE.equals(tabletMode) ? 8 : 7);
        cardHeight = (int) (cardWidth * 1.15);

        try {
            switch (new ThemeEngine(context).getThemePage()) {
                case 1:
                    placeholderRes = R.drawable.placeholder_color_1;
                    break;
                case 2:
                    placeholderRes = R.drawable.placeholder_color_2;
                    break;
                case 3:
                    placeholderRes = R.drawable.placeholder_color_3;
                    break;
                default:
                    placeholderRes =  R.drawable.placeholder_color_4;
                    break;
            }
        } catch (Exception e) {
            placeholderRes =  R.drawable.placeholder;
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both variants inflate the same layout; only the holder class that finds the views
        // differs.
        switch (variant) {
            case 0:
                return new FavoriteCardHolder(StringBuilderUtils.inflate(parent, R.layout.grid_card_movie, parent, false));
            default:
                return new CardHolder(StringBuilderUtils.inflate(parent, R.layout.grid_card_movie, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (variant) {
            case 0:
                final FavoriteCardHolder holderC2 = (FavoriteCardHolder) holder;
                final Boolean tabletModec2 = tabletMode;
                final TextView titlec2 = holderC2.title;
                final TextView subtitlec2 = holderC2.subtitle;
                final ImageHelperView postersc2 = holderC2.poster;
                final View backdrop = holderC2.backdrop;

                // Visibility is set on every bind because holders are recycled and may carry the
                // previous card's state.
                if (showTitle) {
                    subtitlec2.setVisibility(View.VISIBLE);
                } else {
                    subtitlec2.setVisibility(View.GONE);
                }

                // The movie title goes into the subtitle view, while the rating below goes into
                // the view named title.
                subtitlec2.setText(((FavoriteMovie) items.get(position)).title);
                // A rating of exactly "0" hides the badge; an empty rating is still written into
                // the badge text. Any other rating makes the badge visible again, so a recycled
                // holder shows it.
                if (!((FavoriteMovie)items.get(position)).rating.isEmpty()
                        && ((FavoriteMovie)items.get(position)).rating.equals("0")){
                    holderC2.badgeLayout.setVisibility(View.GONE);
                } else {
                    holderC2.badgeLayout.setVisibility(View.VISIBLE);
                    titlec2.setText(((FavoriteMovie) items.get(position)).rating);
                }

                // Poster and backdrop get the computed card size on each bind, so every card in
                // the grid has the same size.
                postersc2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                postersc2.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
                backdrop.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));

                try {
                    // An empty imageUrl is replaced by the literal string "null" before it reaches
                    // e, so e never receives an empty string. Phones pass a fixed 200 by 300 to
                    // request.b.a and tablets pass the card size; the request then gets
                    // placeholderRes and the poster view.
                    final B_2 request = w_2.d()
                            .e(((FavoriteMovie) items.get(position)).imageUrl.isEmpty() ? "null" : ((FavoriteMovie) items.get(position)).imageUrl);
                    request.b.a(!Boolean.TRUE.equals(tabletModec2) ? 200 : cardWidth, !Boolean.TRUE.equals(tabletModec2) ? 300 : cardHeight);
                    request.a();
                    request.f(placeholderRes);
                    request.d(postersc2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // ClickDispatcher gets this adapter, code 7 and the holder; the channel branch
                // passes 12 instead.
                backdrop.setOnClickListener(new ClickDispatcher(this, 7, holderC2));
                break;
            default:
                final CardHolder holderC = (CardHolder) holder;
                final Boolean tabletModec = tabletMode;
                final TextView titlec = holderC.titleView;
                final TextView subtitlec = holderC.subtitleView;
                final ImageHelperView postersc = holderC.imageView;
                final View divider = holderC.divider;

                if (showTitle) {
                    subtitlec.setVisibility(View.VISIBLE);
                } else {
                    subtitlec.setVisibility(View.GONE);
                }

                subtitlec.setText(((ChannelItem) items.get(position)).title);
                // Same badge rule as the favorite branch, applied to root: only a rating of
                // exactly "0" hides it.
                if (!((ChannelItem) items.get(position)).rating.isEmpty()
                        && ((ChannelItem) items.get(position)).rating.equals("0")){
                    holderC.root.setVisibility(View.GONE);
                } else {
                    holderC.root.setVisibility(View.VISIBLE);
                    titlec.setText(((ChannelItem) items.get(position)).rating);
                }

                postersc.setScaleType(ImageView.ScaleType.CENTER_CROP);
                postersc.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
                divider.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));

                try {
                    final B_2 request = w_2.d()
                            .e(((ChannelItem) items.get(position)).imageUrl.isEmpty() ? "null" : ((ChannelItem) items.get(position)).imageUrl);
                    request.b.a(!Boolean.TRUE.equals(tabletModec) ? 200 : cardWidth, !Boolean.TRUE.equals(tabletModec) ? 300 : cardHeight);
                    request.a();
                    request.f(placeholderRes);
                    request.d(postersc, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Clicks are taken on the divider view, which gets the same card size as the
                // poster.
                divider.setOnClickListener(new ClickDispatcher(this, 12, holderC));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Both variants count the whole list, so an empty list shows no cards.
        switch (variant) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when items are inserted or
        // removed before it.
        switch (variant) {
            case 0:
                return position;
            default:
                return position;
        }
    }
}
