// Stand-in for app.events.EventDatabase, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

import android.database.sqlite.SQLiteDatabase;

public class EventDatabase {
    public EventDatabase(Object a0) {
    }

    public Object initialize() {
        return null;
    }

    public Object deleteExpiredEntries() {
        return null;
    }

    public Object checkOnWorkerThread() {
        return null;
    }

    public Object checkInitialized() {
        return null;
    }

    public boolean isOpen() {
        return false;
    }

    public SQLiteDatabase openDatabase() {
        return null;
    }

    public Object app;

    public MeasurementLog logger() {
        return new MeasurementLog();
    }
}
