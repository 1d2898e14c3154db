// Stand-in for the default MediaSource.Factory supplier of media3's ExoPlayer.Builder (invented name
// in the decompiled code): a DefaultMediaSourceFactory for the context.
package player;

import android.content.Context;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public class DefaultComponentSupplier implements Supplier<MediaSource.Factory> {
    public final Context context;
    public final int kind;

    public DefaultComponentSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public MediaSource.Factory get() {
        return new DefaultMediaSourceFactory(context);
    }
}
