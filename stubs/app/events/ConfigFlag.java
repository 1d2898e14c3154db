// Stand-in for a play-services-measurement internal (Firebase Analytics): one config flag; it has no value here.
package app.events;

public class ConfigFlag {
    public static final ConfigFlag extendedCampaignParams = new ConfigFlag();
    public static final ConfigFlag referrerCampaignEvents = new ConfigFlag();

    public Object get(Object defaultValue) {
        return null;
    }
}
