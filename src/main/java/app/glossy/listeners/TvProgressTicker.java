/*
 * Animates the TV progress bar of the activity held by a DownloadResultCallback, reposting itself
 * on the TV handler. Mode 0 adds 1 every 20 ms until progress reaches 50. Any other mode adds 1
 * every 10 ms until 100.
 */
package app.glossy.listeners;

import android.view.View;
import com.selrotra.br.R;

public final class TvProgressTicker implements Runnable {
    public final int mode;
    public final DownloadResultCallback owner;

    public TvProgressTicker(DownloadResultCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int i = owner.activity.tvProgress;
                // Both modes change the shared tvProgress field. If the finish run starts before
                // this reaches 50, they advance it together until this one reads 50 or more.
                if (i < 50) {
                    int i2 = i + 1;
                    owner.activity.tvProgress = i2;
                    owner.activity.tvProgressBar.setProgress(i2);
                    owner.activity.tvHandler.postDelayed(this, 20);
                }
                return;
            default:
                int i3 = owner.activity.tvProgress;
                if (i3 < 100) {
                    int i4 = i3 + 1;
                    owner.activity.tvProgress = i4;
                    owner.activity.tvProgressBar.setProgress(i4);
                    // At 99 the two icons, the title, the updated-date text and the bar that
                    // onStart made visible are hidden, one tick before the final step to 100.
                    if (owner.activity.tvProgress == 99) {
                        owner.activity.findViewById(R.id.tvIcon).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tvIcon2).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tvTitle).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tvUpdatedDate).setVisibility(View.GONE);
                        owner.activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.tvHandler.postDelayed(this, 10);
                }
                return;
        }
    }
}
