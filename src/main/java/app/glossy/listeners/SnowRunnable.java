/*
 * Runs one of two jobs on ChristmasUIActivity, chosen by mode. Mode 0 syncs the snowfall view with
 * the "switch_snow_fall" preference, read from settings.D with true as the default: every flake's
 * falling flag is set to match, and the view's visibility follows the same value. Any other mode
 * calls AppUtils.showAdDialog. Both jobs do nothing while the activity is finishing.
 */
package app.glossy.listeners;

import android.content.SharedPreferences;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.ChristmasUIActivity;
import com.jetradarmobile.snowfall.SnowfallView;

import app.common.AppUtils;
import particles.SnowflakeParticle;

public final class SnowRunnable implements Runnable {
    public final int mode;
    public final ChristmasUIActivity activity;

    public SnowRunnable(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (!activity.isFinishing()) {
                    try {
                           // Any exception in the lookup or the loops, such as a missing view, is
                           // printed, and the rest of this run is skipped.
                           SnowfallView snowfallView = activity.findViewById(R.id.view_snowfall);

                    // Start or stop the flakes to match the snow fall switch
                    if (Boolean.TRUE.equals(((SharedPreferences) activity.settings.D).getBoolean("switch_snow_fall", true))) {
                       // A null N array leaves the flags untouched; visibility is still set below.
                       SnowflakeParticle[] snowflakeParticles = snowfallView.N;
                        if (snowflakeParticles != null) {
                            int length = snowflakeParticles.length;
                                for (int i2 = 0; i2 < length; i2++) {
                                    snowflakeParticles[i2].falling = true;
                            }
                        }
                    } else {
                        SnowflakeParticle[] snowflakeParticles2 = snowfallView.N;
                        if (snowflakeParticles2 != null) {
                            int length2 = snowflakeParticles2.length;
                            for (int i3 = 0; i3 < length2; i3++) {
                                snowflakeParticles2[i3].falling = false;
                            }
                        }
                    }
                        // The same preference and default decide visibility, so flags and
                        // visibility agree unless the value changes between the two reads.
                        snowfallView.setVisibility(!Boolean.TRUE.equals(
                                ((SharedPreferences) activity.settings.D).getBoolean("switch_snow_fall", true)) ? 8 : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
                return;
            default:
                if (!activity.isFinishing()) {
                    // The isFinishing check keeps the dialog call from running once the activity
                    // is closing.
                    AppUtils.showAdDialog(activity);
                }
                return;
        }
    }
}
