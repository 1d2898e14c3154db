/*
 * A final IOException subtype that carries only a message.
 */
package app.ui;

import java.io.IOException;

public final class LoadException extends IOException {
    public LoadException(String message) {
        super(message);
    }
}
