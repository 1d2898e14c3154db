/*
 * Caches a row's root layout and three text views, each found once by view ID, so binding code can
 * set the three texts without repeated lookups.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotra.br.R;

public final class ThreeTextHolder extends BaseViewHolder {

    public final RelativeLayout root;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextHolder(View view) {
        super(view);

        root = view.findViewById(R.id.rl_main);

        firstText = view.findViewById(R.id.tv_first);
        secondText = view.findViewById(R.id.tv_second);
        thirdText = view.findViewById(R.id.tv_third);
    }
}
