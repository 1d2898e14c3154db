// Stand-in for media3-session's CacheBitmapLoader (invented name in the decompiled code; the kind is
// always 2): hands on to the real CacheBitmapLoader over the given loader.
package adapters;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.CacheBitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

public class AdapterHelper implements BitmapLoader {
    public final int kind;
    public final CacheBitmapLoader loader;

    public AdapterHelper(int kind, BitmapLoader bitmapLoader) {
        this.kind = kind;
        this.loader = new CacheBitmapLoader(bitmapLoader);
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        return loader.supportsMimeType(mimeType);
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return loader.decodeBitmap(data);
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return loader.loadBitmap(uri);
    }
}
