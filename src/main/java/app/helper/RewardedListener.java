/*
 * Resumes the caller after a rewarded ad closes: it clears the static ad slot, requests the next
 * ad, then notifies the registrar through onAdFinished.
 */
package app.helper;

import app.media.ApiClient;
import app.metrics.encoding.RewardedLoader;
import app.playback.ComponentRegistrar;

/** The shown rewarded ad's content callback: when it closes, the next ad loads and the caller goes on. */
public class RewardedListener {
    public final ApiClient client;
    public final RewardedLoader loader;
    public final ComponentRegistrar registrar;
    public final boolean playing;

    public RewardedListener(ApiClient client, RewardedLoader loader, ComponentRegistrar registrar, boolean playing) {
        this.client = client;
        this.loader = loader;
        this.registrar = registrar;
        this.playing = playing;
    }

    public void onAdDismissedFullScreenContent() {
        // Clearing first means currentAd never points at the closed ad once the reload starts;
        // onAdFinished comes last, so the caller resumes only after the next load was requested.
        RewardedLoader.currentAd = null;
        loader.load();
        registrar.onAdFinished();
    }
}
