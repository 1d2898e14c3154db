// Stand-in for Firebase Analytics' event-name table (measurement).
package events;

public final class EventNames {
    /**
     * Empty here, so translate always gives null.
     */
    public static final String[] longNames = {};
    public static final String[] shortNames = {};

    public static String translate(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
