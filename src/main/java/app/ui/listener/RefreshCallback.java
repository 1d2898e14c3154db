/*
 * Called by PreferenceSaveClickListener after a sort flag is written and before its dialog is
 * dismissed.
 */
package app.ui.listener;

public interface RefreshCallback {
    void refresh();
}
