package app.bootstrap;

/**
 * A service with a synchronous setup step, run by {@link ServiceLauncher#bootstrap()}.
 */
public interface Bootstrapper {
    /**
     * Each bootstrap call finishes before the launcher moves on to the next service.
     */
    void bootstrap();
}
