// Stand-in for a play-services-measurement internal (Firebase Analytics): the service-side runtime
// that holds the stores.
package app.events;

public class AppRuntime {
    public AppContext context;
    public ConfigStore configStore;
    public AppDatabase database;
    public MetadataStore metadataStore;
    public String currentScreenName;
    public ScreenInfo currentScreen;
    public int componentCount;
    public int initCount;

    /**
     * Checks only for null; the SDK also rejects uninitialized components.
     */
    public static Object checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        return component;
    }

    public void assertInitialized() {
    }

    public AppContext getHelper() {
        return context;
    }

    public ConfigReader configReader() {
        return context.config;
    }
}
