/*
 * Loads the cached live, movie and series item counts off the main thread and writes them into the
 * count labels of one of three home screens. kind picks the host class: 0 is ChristmasUIActivity,
 * 1 is HalloweenUIActivity, and any other value is OneUIActivity. The host must really be that
 * class, because the casts sit outside the try blocks. doInBackground fills the three size fields
 * from the host's jsonSettings.C preferences and returns "1", or "0" if a read throws.
 * onPostExecute then formats the fields with CountFormatter on the main thread.
 */
package app.glossy.listeners;

import android.os.AsyncTask;

import com.selrotra.br.activity.ui.HalloweenUIActivity;
import com.selrotra.br.activity.ui.OneUIActivity;

import base.BaseActivity;
import formatting.CountFormatter;

public final class SizeLoadTask extends AsyncTask<String, Object, Object> {

    /**
     * Held as the base type and cast by kind in both methods.
     */
    public final BaseActivity host;

    public final int kind;
    /**
     * These start at 0. If a read throws, counts read before the failure keep their values and the
     * rest stay 0.
     */
    public int liveSize = 0;

    public int movieSize = 0;

    public int seriesSize = 0;

    public SizeLoadTask(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }


    // Reads the cached item counts of the host screen
    @Override
    public final Object doInBackground(String[] strArr) {
        switch (kind) {
            case 0:
                com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity = (com.selrotra.br.activity.ui.ChristmasUIActivity) this.host;
                try {
                    // getInt returns the default 0 when a key is absent, as it is after
                    // LogoutListener clears the cache. It throws if the stored value is not an
                    // int, and the catch turns that into "0".
                    this.seriesSize = christmasUIActivity.jsonSettings.C.getInt("series_size_all", 0);
                    this.movieSize = christmasUIActivity.jsonSettings.C.getInt("movie_size_all", 0);
                    this.liveSize = christmasUIActivity.jsonSettings.C.getInt("live_size_all", 0);
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
            case 1:
                HalloweenUIActivity halloweenUIActivity = (HalloweenUIActivity) this.host;
                try {
                    this.seriesSize = halloweenUIActivity.jsonSettings.C.getInt("series_size_all", 0);
                    this.movieSize = halloweenUIActivity.jsonSettings.C.getInt("movie_size_all", 0);
                    this.liveSize = halloweenUIActivity.jsonSettings.C.getInt("live_size_all", 0);
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
            default:
                OneUIActivity oneUIActivity = (OneUIActivity) this.host;
                try {
                    this.seriesSize = oneUIActivity.jsonSettings.C.getInt("series_size_all", 0);
                    this.movieSize = oneUIActivity.jsonSettings.C.getInt("movie_size_all", 0);
                    this.liveSize = oneUIActivity.jsonSettings.C.getInt("live_size_all", 0);
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (kind) {
            case 0:
                // The "1" or "0" result is only passed to super. The labels are set from the
                // fields either way, so a failed read still shows whatever counts were gathered.
                super.onPostExecute((String) obj);
                com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity = (com.selrotra.br.activity.ui.ChristmasUIActivity) this.host;
                // The isFinishing check skips the label updates when the task completes after the
                // screen has started closing.
                if (!christmasUIActivity.isFinishing()) {
                    christmasUIActivity.seriesCountText.setText(CountFormatter.format(Integer.valueOf(this.seriesSize)));
                    christmasUIActivity.movieCountText.setText(CountFormatter.format(Integer.valueOf(this.movieSize)));
                    christmasUIActivity.liveCountText.setText(CountFormatter.format(Integer.valueOf(this.liveSize)));
                }
                return;
            case 1:
                super.onPostExecute((String) obj);
                HalloweenUIActivity christmasUIActivity2 = (HalloweenUIActivity) this.host;
                if (!christmasUIActivity2.isFinishing()) {
                    christmasUIActivity2.seriesCountText.setText(CountFormatter.format(Integer.valueOf(this.seriesSize)));
                    christmasUIActivity2.movieCountText.setText(CountFormatter.format(Integer.valueOf(this.movieSize)));
                    christmasUIActivity2.liveCountText.setText(CountFormatter.format(Integer.valueOf(this.liveSize)));
                }
                return;
            default:
                super.onPostExecute((String) obj);
                OneUIActivity christmasUIActivity3 = (OneUIActivity) this.host;
                if (!christmasUIActivity3.isFinishing()) {
                    christmasUIActivity3.seriesCountText.setText(CountFormatter.format(Integer.valueOf(this.seriesSize)));
                    christmasUIActivity3.movieCountText.setText(CountFormatter.format(Integer.valueOf(this.movieSize)));
                    christmasUIActivity3.liveCountText.setText(CountFormatter.format(Integer.valueOf(this.liveSize)));
                }
                return;
        }
    }
}
