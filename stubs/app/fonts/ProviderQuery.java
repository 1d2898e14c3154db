// Stand-in for androidx.core's FontProvider query (androidx.core).
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
