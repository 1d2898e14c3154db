/*
 * Shares the channel-list dialog state between the player and its row listener; dialog stays null
 * until assigned, while host and listener are fixed at construction.
 */
package app.dialogs;

import android.app.Activity;

/**
 * The live player's channel-list dialog: the dialog once shown, the player screen it belongs to and
 * the listener a picked row is handed to (a LivePlayerFullscreenListener).
 */
public final class QualityDialogHelper {
    public Object dialog;
    public final Object host;
    public final Object listener;

    public QualityDialogHelper(Activity host, Object listener) {
        this.host = host;
        this.listener = listener;
    }
}
