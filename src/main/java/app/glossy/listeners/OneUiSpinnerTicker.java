/*
 * Animates OneUIActivity's movies progress for a OneUiMoviesCallback on moviesHandler. Mode 0
 * creeps the int moviesProgress to 50 in 20 ms steps. Any other mode finishes it to 100 in 10 ms
 * steps and hides live_lay_tv and moviesProgressBar.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

public final class OneUiSpinnerTicker implements Runnable {

    public final int mode;
    public final OneUiMoviesCallback controller;

    public OneUiSpinnerTicker(OneUiMoviesCallback controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Here moviesProgress is the counter and moviesProgressBar is the view, whereas
                // for live TV the bar itself is named liveProgress.
                if (controller.activity.moviesProgress < 50) {
                    controller.activity.moviesProgress++;
                    controller.activity.moviesProgressBar.setProgress(controller.activity.moviesProgress);
                    controller.activity.moviesHandler.postDelayed(this, 20);
                }
                break;
            default:
                if (controller.activity.moviesProgress < 100) {
                    controller.activity.moviesProgress++;
                    controller.activity.moviesProgressBar.setProgress(controller.activity.moviesProgress);
                    // The hide happens at 99. The reposted tick raises the counter to 100, and the
                    // run after that stops.
                    if (controller.activity.moviesProgress == 99) {
                        controller.activity.findViewById(R.id.live_lay_tv).setVisibility(View.GONE);
                        controller.activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    controller.activity.moviesHandler.postDelayed(this, 10);
                }
                break;
        }
    }
}
