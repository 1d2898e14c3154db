// Stand-in for Google datatransport's SQLiteEventStore (shrunk name h_2).
package H3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Its methods only return null or do nothing, unlike the real SQLiteEventStore's database work.
 */
public class h_2 implements c_2, d_2 {
    public Clock C = new Clock();
    public Config E = new Config();

    public SQLiteDatabase a() {
        return null;
    }

    public void j(long count, D3.c_2 reason, String logSource) {
    }

    public Object h(Object function) {
        return null;
    }

    public static Object G(Cursor cursor, Object function) {
        return null;
    }

    /** Its wall clock. */
    public static class Clock {

        public long h() {
            return System.currentTimeMillis();
        }
    }

    /** Its EventStoreConfig. */
    public static class Config {
        public long d;
    }
}
