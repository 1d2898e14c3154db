// Stand-in for media3's RawResourceDataSource URI helper (invented name in the decompiled code).
package datasource;

import android.net.Uri;

import androidx.media3.datasource.RawResourceDataSource;

public final class ResourceHelper {
    public static Uri buildRawResourceUri(int rawResourceId) {
        return RawResourceDataSource.buildRawResourceUri(rawResourceId);
    }
}
