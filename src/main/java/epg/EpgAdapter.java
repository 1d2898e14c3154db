/*
 * Shows rows with two view types, chosen by each ListingSection's type. A "logo" section becomes
 * an adp_epg row for its first stream. Any other section becomes a vertical LinearLayout built in
 * code and refilled, on every bind, with one adp_epg_listing view per programme. rows is kept as
 * the caller's list, not a copy, so any change to it needs a RecyclerView notify call.
 */
package epg;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotra.br.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.epg.EpgPosition;
import app.image.ImageLoader;
import models.EpgItem;
import models.StreamItem;

/**
 * The programme guide of the EPG screens, one row per ListingSection: a "logo" row with the chosen
 * channel, a "listings" row with its programmes (Base64 titles, times from the unix timestamps in
 * the 24 or 12 hour format).
 */
public final class EpgAdapter extends BaseRecyclerAdapter {
    public final Context context;
    /**
     * Only Boolean.TRUE selects the 24 hour pattern; false or null give 12 hour times with AM/PM.
     */
    public final Boolean is24Hour;
    public final List rows;

    public EpgAdapter(Context context, Boolean is24Hour, ArrayList rows) {
        this.context = context;
        this.is24Hour = is24Hour;
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "logo", including null, is treated as a listings row.
        return "logo".equals(((ListingSection) rows.get(position)).type) ? 0 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new EpgPosition(LayoutInflater.from(context).inflate(R.layout.adp_epg, parent, false));
        }
        // Listings rows have no layout file; the container is created here, and bind rebuilds its
        // children.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ListingSection section = (ListingSection) rows.get(position);
        if (holder instanceof EpgPosition) {
            EpgPosition row = (EpgPosition) holder;
            // A logo section must hold at least one StreamItem; only the first one is shown.
            StreamItem channel = (StreamItem) section.streams.get(0);
            row.titleView.setText(channel.name);
            // This adapter always hides the badge.
            row.badgeView.setVisibility(View.GONE);
            // A missing or empty icon URL is passed as the text "null", so the loader always
            // receives a non-empty string.
            ImageLoader.getInstance().load(channel.imageUrl == null || channel.imageUrl.isEmpty() ? "null" : channel.imageUrl).into(row.imageView, null);
            return;
        }
        LinearLayout list = (LinearLayout) holder.itemView;
        // A recycled holder still holds the previous section's programme views, so they are
        // removed before refilling.
        list.removeAllViews();
        // One format is built per bind and shared by every programme in the section. The default
        // locale decides the AM/PM text.
        SimpleDateFormat format = new SimpleDateFormat(Boolean.TRUE.equals(is24Hour) ? "HH:mm" : "hh:mm a", Locale.getDefault());
        for (Object item : section.listings) {
            EpgItem programme = (EpgItem) item;
            View view = LayoutInflater.from(context).inflate(R.layout.adp_epg_listing, list, false);
            ((TextView) view.findViewById(R.id.tv_listing_time)).setText(time(format, programme.start) + " - " + time(format, programme.end));
            ((TextView) view.findViewById(R.id.tv_listing_title)).setText(new String(Base64.decode(programme.title, Base64.DEFAULT)));
            list.addView(view);
        }
    }

    /**
     * Timestamps are unix seconds as text, so 3600 becomes 3600000 ms. A null or non-numeric value
     * gives an empty string, leaving only " - " on that side of the range.
     */
    private static String time(SimpleDateFormat format, String timestamp) {
        try {
            return format.format(new Date(Long.parseLong(timestamp) * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
