/*
 * Animates the live TV progress bar of the HalloweenUIActivity reached through a
 * SeriesUpdateCallback. Index 0 steps progressLive by 1 every 20 ms until it reaches 50; any other
 * index steps every 10 ms to 100 and, at 99, hides the four views and the bar that
 * SeriesUpdateCallback.onStart made visible.
 */
package app.glossy.listeners;

import android.view.View;
import com.selrotra.br.R;

public final class TvProgressRunnable implements Runnable {
    public final int i;
    public final SeriesUpdateCallback owner;

    public TvProgressRunnable(SeriesUpdateCallback owner, int i) {
        this.i = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (i) {
            case 0:
                int progress = owner.activity.progressLive;
                // progressLive is also advanced by HalloweenProgressRunnable's live ticker, so
                // either can move this bar; a run reading 49 writes 50, posts again, and the next
                // run ends.
                if (progress < 50) {
                    int value = progress + 1;
                    owner.activity.progressLive = value;
                    owner.activity.pbLive.setProgress(value);
                    owner.activity.handlerLive.postDelayed(this, 20);
                }
                break;
            default:
                int progress2 = owner.activity.progressLive;
                if (progress2 < 100) {
                    int value = progress2 + 1;
                    owner.activity.progressLive = value;
                    owner.activity.pbLive.setProgress(value);
                    // Hiding at 99 happens one tick before the value reaches 100; the final post
                    // then sees 100 and stops.
                    if (owner.activity.progressLive == 99) {
                        owner.activity.findViewById(R.id.rl_live_cat).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.ll_live_cat).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.et_search_live).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.sp_live_group).setVisibility(View.GONE);
                        owner.activity.pbLive.setVisibility(View.GONE);
                    }
                    owner.activity.handlerLive.postDelayed(this, 10);
                }
                break;
        }
    }
}
