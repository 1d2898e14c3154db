/*
 * Gives a MeasurementComponent a one-time initialize step, raising the context's pending count
 * when built and its atomic initialized count when initialization completes.
 */
package app.events;

public abstract class ServiceComponent extends core.MeasurementComponent {
    public boolean initialized;

    public ServiceComponent(AppContext appContext) {
        super(appContext);
        this.context.pendingInits++;
    }

    public abstract boolean doInitialize();

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When doInitialize returns true the method stops here: the count is not raised and
        // initialized stays false, so initialize may be called again.
        if (this.doInitialize()) return;
        this.context.initializedCount.incrementAndGet();
        this.initialized = true;
    }
}
