// Stand-in for the event-name mapping of play-services-measurement (names found in one array map to
// the same index of the other); here the arrays are empty and no name is mapped.
package app.events;

public final class EventNames {
    public static final String[] sourceNames = new String[0];
    public static final String[] targetNames = new String[0];

    public static String mapName(String name, String[] from, String[] to) {
        return null;
    }
}
