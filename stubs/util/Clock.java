// Stand-in for media3's Clock (media3-common).
package util;

/**
 * Declares none of media3 Clock's methods, such as elapsedRealtime.
 */
public interface Clock {
}
