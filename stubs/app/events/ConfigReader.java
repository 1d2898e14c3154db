// Stand-in for a play-services-measurement internal (Firebase Analytics): the config flag reader; every
// flag is off.
package app.events;

public class ConfigReader {

    public boolean isFlagEnabled(String appId, ConfigFlag flag) {
        return false;
    }

    public boolean isEnabled(String appId, ConfigFlag flag) {
        return false;
    }

    public int getInt(String appId, ConfigFlag flag) {
        return 0;
    }

    public ConfigSource configSource;

    public boolean isClientSide() {
        return false;
    }
}
