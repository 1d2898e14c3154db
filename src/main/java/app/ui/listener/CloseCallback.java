/*
 * Called by CloseClickListener after it dismisses the shared dialog.
 */
package app.ui.listener;

public interface CloseCallback {
    void close();
}
