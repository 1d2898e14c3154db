/*
 * Animates the live TV progress for BlackPantherLoadCallback, advancing liveProgressValue and
 * liveProgress on liveHandler. Mode 0 creeps to 50 in 20 ms steps. Any other mode finishes to 100
 * in 10 ms steps and hides the four layout blocks and the bar along the way.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

public final class BlackPantherTvTicker implements Runnable {

    public final int mode;
    public final BlackPantherLoadCallback owner;

    public BlackPantherTvTicker(BlackPantherLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Mode 0 stops at 50, so the bar cannot pass the halfway mark before onFinish
                // posts the finishing ticker.
                if (owner.activity.liveProgressValue < 50) {
                    owner.activity.liveProgressValue++;
                    owner.activity.liveProgress.setProgress(owner.activity.liveProgressValue);
                    owner.activity.liveHandler.postDelayed(this, 20);
                }
                break;
            default:
                if (owner.activity.liveProgressValue < 100) {
                    owner.activity.liveProgressValue++;
                    owner.activity.liveProgress.setProgress(owner.activity.liveProgressValue);
                    // All five live views are hidden together at 99. Starting from 50, this
                    // happens about half a second after the finishing ticker is posted.
                    if (owner.activity.liveProgressValue == 99) {
                        owner.activity.findViewById(R.id.m_bt_layout).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.m_bt_p_layout).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.m_tv_layout).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.m_tv_p_layout).setVisibility(View.GONE);
                        owner.activity.liveProgress.setVisibility(View.GONE);
                    }
                    owner.activity.liveHandler.postDelayed(this, 10);
                }
                break;
        }
    }
}
