/*
 * Carries the episode-list dialog state between the player screen and its row listener; C stays
 * null until a dialog is assigned.
 */
package android.support.v4.media.session;

/**
 * The episode player's episode-list dialog: C the dialog once shown, D the player screen and
 * listener the EpisodeControlsListener a picked row is handed to.
 */
public final class EpisodeControlsHolder {
    public Object C;
    public final Object D;
    public final Object listener;

    public EpisodeControlsHolder(Object activity, Object listener) {
        this.D = activity;
        this.listener = listener;
    }
}
