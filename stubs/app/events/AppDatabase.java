// Stand-in for a play-services-measurement internal (Firebase Analytics): the measurement database; it
// stores nothing here.
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

public class AppDatabase extends InitializableAppComponent {

    public AppDatabase(AppRuntime appContext) {
        super(appContext);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    public Object getAppSettings(String appId, String origin, String key) {
        return null;
    }

    public Object getAppSettingsFlag(String appId, String origin, String key) {
        return null;
    }

    public void storeEventParams(String appId, Bundle params) {
    }

    public void clearEvents(String appId) {
    }

    public AppRecord getAppRecord(String appId) {
        return null;
    }

    public void beginBatch() {
    }

    /**
     * Returns null; the measurement SDK's store opens a real SQLite database.
     */
    public SQLiteDatabase getWritableDatabase() {
        return null;
    }
}
