// Stand-in for media3's ParserException (media3-common), handing on to it.
package core;

public class ParserException extends androidx.media3.common.ParserException {

    public ParserException(String message, Throwable cause) {
        super(message, cause, false, 1);
    }

    /**
     * contentIsMalformed stays false here, unlike media3's factories.
     */
    public static ParserException malformed(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
