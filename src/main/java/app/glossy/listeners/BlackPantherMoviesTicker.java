/*
 * Animates the movies progress bar on BlackPantherActivity by reposting itself on moviesHandler.
 * Mode 0 creeps one step every 20 ms up to 50 while a request runs. Any other mode finishes from
 * the current value to 100 in 10 ms steps and hides the movies views on the way.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

public final class BlackPantherMoviesTicker implements Runnable {

    public final int mode;
    public final BlackPantherLoginCallback owner;

    public BlackPantherMoviesTicker(BlackPantherLoginCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public void run() {
        // Each run adds exactly one, so starting from 0, mode 0 runs 50 times and then stops
        // without reposting.
        switch (mode) {
            case 0:
                if (owner.activity.moviesProgressValue < 50) {
                    owner.activity.moviesProgressValue++;
                    owner.activity.moviesProgress.setProgress(owner.activity.moviesProgressValue);
                    owner.activity.moviesHandler.postDelayed(this, 20);
                }
                break;
            default:
                if (owner.activity.moviesProgressValue < 100) {
                    owner.activity.moviesProgressValue++;
                    owner.activity.moviesProgress.setProgress(owner.activity.moviesProgressValue);
                    // The views are hidden when the counter reaches 99. One more tick sets it to
                    // 100 and reposts, and the run after that sees 100 and posts nothing.
                    if (owner.activity.moviesProgressValue == 99) {
                        owner.activity.findViewById(R.id.o_bt_layout).setVisibility(View.GONE);
                        owner.activity.moviesProgress.setVisibility(View.GONE);
                    }
                    owner.activity.moviesHandler.postDelayed(this, 10);
                }
                break;
        }
    }
}
