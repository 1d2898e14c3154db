// Stand-in for datatransport's SQLiteEventStore (shrunk name): a() the database, C the clock, E the
// store config, j recordLogEventDropped, G tryWithCursor, h inTransaction.
package H3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class h_2 implements c_2, d_2 {
    public final Clock C = new Clock();
    public final Config E = new Config();

    public SQLiteDatabase a() {
        return null;
    }

    public void j(int count, D3.c_2 reason, String transportName) {
    }

    public static Object G(Cursor cursor, Object function) {
        return null;
    }

    public Object h(Object function) {
        return null;
    }

    /** The store's clock; h is the time. */
    public static class Clock {
        public long h() {
            return 0L;
        }
    }

    /** The store's config; d is the event age limit. */
    public static class Config {
        public long d;
    }
}
