/*
 * A final IOException subtype whose only constructor takes a message.
 */
package app.ui;

import java.io.IOException;

public final class SaveException extends IOException {
    public SaveException(String message) {
        super(message);
    }
}
