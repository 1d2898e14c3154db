/*
 * Wraps one screen reference as an untyped Object; users must cast it back to the activity they
 * expect.
 */
package app.dialogs;

/**
 * Holds the screen a list or dialog acts on: the saved users, the device users, the radio or the
 * notice screen.
 */
public final class DialogHolder {
    public final Object activity;

    public DialogHolder(Object activity) {
        this.activity = activity;
    }
}
