// Stand-in for media3's ExoPlayer.Builder as the download player names it (invented name).
package engine;

import android.content.Context;

import com.google.common.base.Supplier;

public class PlayerComponents extends MediaPlayerBuilder {
    public PlayerComponents(Context context, Supplier<?> renderersFactorySupplier, Supplier<?> mediaSourceFactorySupplier) {
        super(context, renderersFactorySupplier, mediaSourceFactorySupplier);
    }
}
