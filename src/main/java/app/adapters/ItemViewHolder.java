/*
 * Caches the two text-and-indicator pairs of a ChoiceAdapter row: the primary pair, shown on small
 * screens, and the secondary pair, shown on large screens. The adapter shows one pair and hides
 * the other.
 */
package app.adapters;

import app.base.BaseViewHolder;

import com.selrotra.br.R;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder extends BaseViewHolder {
    public final TextView primaryText;
    public final View primaryIndicator;
    public final TextView secondaryText;
    public final View secondaryIndicator;

    public ItemViewHolder(View itemView) {
        super(itemView);
        primaryText = itemView.findViewById(R.id.text);
        primaryIndicator = itemView.findViewById(R.id.indicator);
        secondaryText = itemView.findViewById(R.id.text_view);
        secondaryIndicator = itemView.findViewById(R.id.item_view);
    }
}
