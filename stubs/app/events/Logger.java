// Stand-in for a play-services-measurement internal (Firebase Analytics): the measurement log, with its error,
// info and debug channels.
package app.events;

public class Logger {
    public final LogChannel error = new LogChannel();
    public final LogChannel info = new LogChannel();
    public final LogChannel debug = new LogChannel();

    public static Object formatAppId(String appId) {
        return appId;
    }
}
