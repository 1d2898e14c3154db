package app.bootstrap;

/**
 * A service with a start step that may fail, run by {@link ServiceLauncher#start()}.
 */
public interface Startable {
    /**
     * If this throws, the launcher stops and later services are not started.
     */
    void start() throws Exception;
}
