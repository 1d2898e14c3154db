/*
 * Turns text into Base64 of its UTF-8 bytes and back. decodeText falls back to the input unchanged
 * when it is not valid Base64, so plain text passed to it still comes back readable.
 */
package app.helpers;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The codec of the names and addresses the app stores (user and display names, the parental
 * password, download addresses): Base64 of the UTF-8 text.
 */
public class LoadingHelper {

    /**
     * The context is not kept, and neither method needs any state.
     */
    public LoadingHelper(Context context) {
    }

    public String encode(String text) {
        // NO_WRAP keeps the result on one line; for example, "ab" becomes "YWI=" with no trailing
        // newline.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Text that is not Base64 is returned as it is. */
    public String decodeText(String text) {
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
