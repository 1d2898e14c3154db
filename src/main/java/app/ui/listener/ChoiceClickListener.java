/*
 * Reports a fixed numbered choice to a ChoiceCallback, then dismisses the shared dialog, with one
 * instance per button told apart by kind.
 */
package app.ui.listener;

import android.view.View;

import app.common.AppUtils;

public final class ChoiceClickListener implements View.OnClickListener {
    public final ChoiceCallback listener;
    public final int kind;

    public ChoiceClickListener(ChoiceCallback choiceCallback, int i) {
        this.kind = i;
        this.listener = choiceCallback;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 map to choices 1 to 4, so kind 2 calls setChoice(3). Any other kind,
        // negatives included, reports choice 5. The choice is always delivered before the
        // dismissal.
        switch (kind) {
            case 0:
                listener.setChoice(1);
                AppUtils.dismissDialog();
                break;
            case 1:
                listener.setChoice(2);
                AppUtils.dismissDialog();
                break;
            case 2:
                listener.setChoice(3);
                AppUtils.dismissDialog();
                break;
            case 3:
                listener.setChoice(4);
                AppUtils.dismissDialog();
                break;
            default:
                listener.setChoice(5);
                AppUtils.dismissDialog();
                break;
        }
    }
}
