/*
 * Picks the unit by threshold and keeps one decimal, with Locale.US so the separator is always a
 * dot: 1234 gives 1.2K. count must not be null, because it is unboxed.
 */
package formatting;

import java.util.Locale;

/**
 * Formats an item count for a home screen tile: 950, 1.2K, 3.4M.
 */
public final class CountFormatter {

    public static String format(Integer count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return String.format(Locale.US, "%.1fK", count / 1000f);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000f);
    }
}
