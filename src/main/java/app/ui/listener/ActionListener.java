/*
 * A single no-argument, no-result method, so a lambda can implement it.
 */
package app.ui.listener;

/**
 * Action run when a text dialog is confirmed (DelegateClickListener).
 */
public interface ActionListener {
    void perform();
}
