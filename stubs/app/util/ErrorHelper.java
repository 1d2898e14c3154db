// Stand-in for the exception R8 left in firebase-encoders' unused encoder (the encoder of a class
// that is never encoded on its own).
package app.util;

public final class ErrorHelper {

    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException(String.valueOf(value));
    }
}
