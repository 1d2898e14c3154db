/*
 * Forwards every click to Controller.handleClick, whatever the kind.
 */
package app.ui.listener;

import android.view.View;

import settings.Controller;

public final class TargetClickListener implements View.OnClickListener {
    public final Controller target;
    public final int kind;

    public TargetClickListener(Controller controller, int kind) {
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public final void onClick(View view) {
        // The two branches are identical, so kind only tells instances apart.
        switch (kind) {
            case 0:
                target.handleClick();
                break;
            default:
                target.handleClick();
                break;
        }
    }
}
