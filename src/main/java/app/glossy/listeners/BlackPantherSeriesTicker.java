/*
 * Animates the series progress bar of BlackPantherActivity for BlackPantherLoadCallback, reposting
 * itself on seriesHandler. Mode 0 creeps in 20 ms steps to 50 while the request runs. Any other
 * mode finishes to 100 in 10 ms steps and hides the series views.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

public final class BlackPantherSeriesTicker implements Runnable {

    public final int mode;
    public final BlackPantherLoadCallback owner;

    public BlackPantherSeriesTicker(BlackPantherLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Starting from the 0 set in onStart, this branch runs 50 times, about one second,
                // then stops reposting.
                if (owner.activity.seriesProgressValue < 50) {
                    owner.activity.seriesProgressValue++;
                    owner.activity.seriesProgress.setProgress(owner.activity.seriesProgressValue);
                    owner.activity.seriesHandler.postDelayed(this, 20);
                }
                break;
            default:
                if (owner.activity.seriesProgressValue < 100) {
                    owner.activity.seriesProgressValue++;
                    owner.activity.seriesProgress.setProgress(owner.activity.seriesProgressValue);
                    // The views hide at 99. The tick to 100 still reposts, and that final run
                    // finds 100 and does nothing.
                    if (owner.activity.seriesProgressValue == 99) {
                        owner.activity.findViewById(R.id.tv_bt_text).setVisibility(View.GONE);
                        owner.activity.seriesProgress.setVisibility(View.GONE);
                    }
                    owner.activity.seriesHandler.postDelayed(this, 10);
                }
                break;
        }
    }
}
