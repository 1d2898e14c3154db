/*
 * Runs one settings lookup against the owner's host database where a Callable is needed; the mode
 * picks AppDatabase.getAppSettings or getAppSettingsFlag, and both get appId, origin and key in
 * that order.
 */
package app.events;

import java.util.concurrent.Callable;

// Modes 0 and 2 read app settings, the other modes read the settings flag.
public final class DbQueryCallable implements Callable {
    public final int mode;
    public final String appId;
    public final String origin;
    public final String key;
    public final EventOwner owner;

    /**
     * Parameter order differs from the query's: owner comes first and mode last, with appId,
     * origin and key between them.
     */
    public DbQueryCallable(EventOwner owner, String appId, String origin, String key, int mode) {
        this.mode = mode;
        this.appId = appId;
        this.origin = origin;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Every branch calls assertInitialized on the host and checks the database before
        // querying. Cases 0 and 2 are the same, and case 1 matches the default, so any mode other
        // than 0 or 2, negative ones included, reads the flag.
        switch (mode) {
            case 0: {
                EventOwner service = owner;
                AppRuntime app = service.host;
                app.assertInitialized();
                AppDatabase db = app.database;
                AppRuntime.checkNotNull(db);
                return db.getAppSettings(appId, origin, key);
            }
            case 1: {
                EventOwner service = owner;
                AppRuntime app = service.host;
                app.assertInitialized();
                AppDatabase db = app.database;
                AppRuntime.checkNotNull(db);
                return db.getAppSettingsFlag(appId, origin, key);
            }
            case 2: {
                EventOwner service = owner;
                AppRuntime app = service.host;
                app.assertInitialized();
                AppDatabase db = app.database;
                AppRuntime.checkNotNull(db);
                return db.getAppSettings(appId, origin, key);
            }
            default: {
                EventOwner service = owner;
                AppRuntime app = service.host;
                app.assertInitialized();
                AppDatabase db = app.database;
                AppRuntime.checkNotNull(db);
                return db.getAppSettingsFlag(appId, origin, key);
            }
        }
    }
}
