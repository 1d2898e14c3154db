// Stand-in for a play-services-measurement internal (Firebase Analytics): the config flag constants.
package app.events;

public final class Flags {
    public static final ConfigFlag batchSizeFlag = new ConfigFlag();
    public static final ConfigFlag installFlag = new ConfigFlag();
    public static final ConfigFlag referrerDebugFlag = new ConfigFlag();
    public static final ConfigFlag sgtmFlag = new ConfigFlag();
    public static final ConfigFlag uploadScheme = new ConfigFlag();
    public static final ConfigFlag uploadAuthority = new ConfigFlag();
    public static final ConfigFlag uploadBaseUrl = new ConfigFlag();

    public static final ConfigFlag SESSION_END_FIRST = new ConfigFlag();
    public static final ConfigFlag NOTIFY_SERVICE_ON_BACKGROUND = new ConfigFlag();
    public static final ConfigFlag TRIGGER_URI_MAX_AGE = new ConfigFlag();
}
