// Stand-in for a play-services-measurement internal (Firebase Analytics): one log level; nothing is written.
package app.events;

public class LogChannel {

    public void log(String message) {
    }

    public void log(Object value, String message) {
    }

    public void log(Object value1, Object value2, String message) {
    }

    public void logValue(Object value, String message) {
    }
}
