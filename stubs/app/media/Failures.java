// Stand-in for Guava's Throwables-style unexpected-state error.
package app.media;

public final class Failures {

    public static IllegalStateException unexpected(Object source) {
        return new IllegalStateException(String.valueOf(source));
    }
}
