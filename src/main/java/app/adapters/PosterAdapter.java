/*
 * Shows download items as poster tiles with a caption and loads each poster through ImageLoader.
 * Every tile has the same size, computed once in the constructor: the width comes from
 * AppUtils.getItemWidth(context, 6) and the height is 1.15 times the width. A tap goes to
 * ClickDispatcher with code 4, and a long press goes to RowLongClickListener with action 0. Both
 * are given the tile's holder.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.session2.ClickAction;
import database.AccountDatabase;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.models.DownloadItem;
import app.settings.listeners.ClickDispatcher;
import utils.AppUtils;
import app.util.StringBuilderUtils;

import com.selrotra.br.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public final class PosterAdapter extends BaseRecyclerAdapter {

    public final List items;
    public final Context context;
    public final ClickAction listener;

    public final AccountDatabase database;
    public final Boolean isTablet;

    public final int imageWidth;
    public final int imageHeight;

    public PosterAdapter(Context context, ArrayList items, ClickAction listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.database = new AccountDatabase(context);
        this.imageWidth = AppUtils.getItemWidth(context, 6);
        // The cast truncates. Example: a width of 200 px gives a height of 230 px, and a width of
        // 150 px gives 172 px (172.5 cut down).
        this.imageHeight = (int) (imageWidth * 1.15);
        this.isTablet = AppUtils.isTablet(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        PosterViewHolder h = (PosterViewHolder) holder;

        // The caption goes into subtitleView while titleView is hidden on every bind.
        h.subtitleView.setText(((DownloadItem) items.get(position)).title);
        h.titleView.setVisibility(View.GONE);
        h.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        h.imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        h.container.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        try {

            // An empty image URL is replaced by the literal string "null", so the loader never
            // receives an empty string.
            ImageRequest request = ImageLoader.getInstance().load(((DownloadItem) items.get(position)).imageUrl.isEmpty()? "null"
                    : ((DownloadItem) items.get(position)).imageUrl);
            // Tablets decode the bitmap at the tile size. Other devices use a fixed 250 by 350, so
            // phone bitmaps do not follow the computed tile size.
            request.data.resize(Boolean.TRUE.equals(isTablet) ? imageWidth : 250, Boolean.TRUE.equals(isTablet) ? imageHeight : 350);
            request.centerCrop();
            request.setPlaceholder(R.color.image_placeholder);
            request.into(h.imageView, null);
        } catch (Exception e) {
            // Load failures are printed and swallowed so the click listeners below are still
            // attached.
            e.printStackTrace();
        }
        // RowLongClickListener action 0 expects exactly this pairing of PosterAdapter and
        // PosterViewHolder.
        h.container.setOnLongClickListener(new RowLongClickListener(this, h, 0));
        h.container.setOnClickListener(new ClickDispatcher(this, 4, h));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringBuilderUtils.inflate(parent, R.layout.item_download, parent, false);
        return new PosterViewHolder(itemView);
    }
}
