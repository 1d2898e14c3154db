// Stand-in for the measurement SDK's log (measurement) with its channels.
package app.events;

public class MeasurementLog {
    public final Channel verbose = new Channel();
    public final Channel debug = new Channel();
    public final Channel info = new Channel();
    public final Channel error = new Channel();

    /** One log channel. */
    public static class Channel {

        public void log(String message) {
        }

        public void logValue(Object value, String message) {
        }

        public void logValues(Object first, Object second, String message) {
        }
    }
}
