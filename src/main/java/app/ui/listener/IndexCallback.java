package app.ui.listener;

/**
 * Receives a selected position as an integer.
 */
public interface IndexCallback {
    void select(int i);
}
