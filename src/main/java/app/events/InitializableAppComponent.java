/*
 * Gives an AppComponent a one-time initialize step: building one raises the runtime's component
 * count, a completed initialize raises its init count, and ensureInitialized throws until then.
 */
package app.events;

public abstract class InitializableAppComponent extends AppComponent {
    public boolean initialized;

    public InitializableAppComponent(AppRuntime appContext) {
        super(appContext);
        appContext.componentCount++;
    }

    public abstract boolean doInitialize();

    public final void ensureInitialized() {
        if (this.initialized) return;
        throw new IllegalStateException("Not initialized");
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The result of doInitialize is ignored, so the component is marked initialized whenever
        // it returns without throwing.
        this.doInitialize();
        appContext.initCount++;
        this.initialized = true;
    }
}
