/*
 * Base for components that share one AppRuntime: the constructor hands the runtime's context to
 * MeasurementComponent and keeps the runtime, and each getter reads one store from it.
 */
package app.events;

public abstract class AppComponent extends core.MeasurementComponent {
    public final AppRuntime appContext;

    public AppComponent(AppRuntime appContext) {
        super(appContext.context);
        this.appContext = appContext;
    }

    /**
     * Each getter passes the field through AppRuntime.checkNotNull before returning it and reads
     * the runtime's field on every call, so it sees whatever store the runtime holds at that
     * moment.
     */
    public final ConfigStore getConfigStore() {
        ConfigStore cs = appContext.configStore;
        AppRuntime.checkNotNull(cs);
        return cs;
    }

    public final AppDatabase getDatabase() {
        AppDatabase db = appContext.database;
        AppRuntime.checkNotNull(db);
        return db;
    }

    public final MetadataStore getMetadataStore() {
        MetadataStore ms = appContext.metadataStore;
        AppRuntime.checkNotNull(ms);
        return ms;
    }
}
