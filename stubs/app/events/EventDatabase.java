// AUTO-STUB Stand-in for app.events.EventDatabase.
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

    public Object logger() {
        return null;
    }
}
