/*
 * Animates OneUIActivity's live TV progress for OneUiLoadCallback by reposting itself on
 * liveHandler. Mode 0 creeps liveProgressValue one step per 20 ms up to 50. Any other mode
 * finishes to 100 in 10 ms steps and hides the four live layout blocks and the bar.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

public final class OneUiProgressTicker implements Runnable {

    public final int mode;
    public final OneUiLoadCallback controller;

    public OneUiProgressTicker(OneUiLoadCallback controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The bound is checked before the increment, so the counter stops at exactly 50,
                // not 51.
                if (controller.activity.liveProgressValue < 50) {
                    controller.activity.liveProgressValue++;
                    controller.activity.liveProgress.setProgress(controller.activity.liveProgressValue);
                    controller.activity.liveHandler.postDelayed(this, 20);
                }
                break;
            default:
                if (controller.activity.liveProgressValue < 100) {
                    controller.activity.liveProgressValue++;
                    controller.activity.liveProgress.setProgress(controller.activity.liveProgressValue);
                    // The views are hidden at 99. The tick to 100 still reposts once, and that
                    // last run finds 100 and ends the loop.
                    if (controller.activity.liveProgressValue == 99) {
                        controller.activity.findViewById(R.id.m_bt_layout).setVisibility(View.GONE);
                        controller.activity.findViewById(R.id.m_bt_p_layout).setVisibility(View.GONE);
                        controller.activity.findViewById(R.id.m_tv_layout).setVisibility(View.GONE);
                        controller.activity.findViewById(R.id.m_tv_p_layout).setVisibility(View.GONE);
                        controller.activity.liveProgress.setVisibility(View.GONE);
                    }
                    controller.activity.liveHandler.postDelayed(this, 10);
                }
                break;
        }
    }
}
