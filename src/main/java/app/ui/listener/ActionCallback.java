/*
 * Callback with one action that ActionClickListener runs when its dialog button is clicked.
 */
package app.ui.listener;

public interface ActionCallback {
    void perform();
}
