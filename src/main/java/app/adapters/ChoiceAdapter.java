/*
 * Shows a selectable list of categories, and picks once from the device type which of the two text
 * views in each row is visible. The adapter keeps the list currently shown in items and the list
 * given to the constructor in allItems. getFilter lazily builds a ListFilter bound to this
 * adapter. Each row's click goes through ItemSelectListener, which sets selectedPosition, redraws
 * the list and reports the category's index in allItems to the OnItemSelectListener.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.models.Category;
import colors.ColorResolver;
import utils.AppUtils;
import app.util.StringBuilderUtils;

import com.selrotra.br.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public final class ChoiceAdapter extends BaseRecyclerAdapter {

    /**
     * Null until getFilter is first called; it is then created once and reused.
     */
    @Nullable
    public ListFilter filter;

    public final Context context;
    /**
     * The list being shown; it is public and not final, so it can be replaced, while allItems
     * keeps the constructor's list for index lookups.
     */
    public List items;
    public final List allItems;
    public final OnItemSelectListener listener;
    /**
     * -1 means no row is highlighted, so a new adapter starts with nothing selected.
     */
    public int selectedPosition = -1;
    /**
     * Computed once in the constructor from AppUtils.isTablet and used on every bind to choose
     * which text view and indicator are visible.
     */
    public final Boolean isLargeScreen;
    /**
     * When true, binding the selected row on a large screen moves focus to its visible text view.
     */
    public Boolean autoFocus = true;

    public ChoiceAdapter(Context context, List items, OnItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
        isLargeScreen = AppUtils.isTablet(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ItemViewHolder.
        ItemViewHolder h = (ItemViewHolder) holder;
        Category item = (Category) items.get(position);

        TextView textView = h.primaryText;
        View indicator = h.primaryIndicator;
        TextView textViewBg = h.secondaryText;
        View indicatorBg = h.secondaryIndicator;

        // Exactly one text view is shown: the secondary one on large screens, the primary one
        // otherwise. Both still get the name and a click listener, tagged 0 for the secondary and
        // 1 for the primary, so a recycled row is fully reset.
        textViewBg.setVisibility(isLargeScreen ? View.VISIBLE : View.GONE);
        textView.setVisibility(isLargeScreen ? View.GONE : View.VISIBLE);
        textViewBg.setText(item.name);
        textViewBg.setOnClickListener(new ItemSelectListener(this, position, item, 0));

        textView.setText(item.name);
        textView.setOnClickListener(new ItemSelectListener(this, position, item, 1));

        // The selected row gets white text on both views, and only the indicator paired with the
        // visible text view is shown.
        if (selectedPosition == position) {
            textView.setTextColor(ColorResolver.getColor(context, R.color.white));
            textViewBg.setTextColor(ColorResolver.getColor(context, R.color.white));

            if (isLargeScreen) {
                // Focus is requested on each bind of the selected row, so a full redraw from
                // setSelectedPosition moves focus back to it.
                if(autoFocus) {
                    textViewBg.requestFocus();
                }
                indicator.setVisibility(View.GONE);
                indicatorBg.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicatorBg.setVisibility(View.GONE);
            }
        } else {
            // Unselected rows get gray text with both indicators hidden, which clears the
            // highlight from a recycled row that was selected before.
            textView.setTextColor(ColorResolver.getColor(context, R.color.gray));
            indicator.setVisibility(View.GONE);
            textViewBg.setTextColor(ColorResolver.getColor(context, R.color.gray));
            indicatorBg.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringBuilderUtils.inflate(parent, R.layout.item_select_channel, parent, false);
        return new ItemViewHolder(itemView);
    }

    @NonNull
    public Filter getFilter() {
        if (filter == null)
            filter = new ListFilter(this, 1);
        return filter;
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn. Passing -1 clears
     * the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
