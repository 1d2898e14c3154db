/*
 * Holds the single radio button of a choice row, found once by its view ID at construction.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.RadioButton;

import com.selrotra.br.R;

public final class RadioItemHolder extends BaseViewHolder {

    public final RadioButton radioButton;

    public RadioItemHolder(View view) {
        super(view);
        radioButton = view.findViewById(R.id.radioButton);
    }
}
