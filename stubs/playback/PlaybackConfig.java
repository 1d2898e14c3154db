// Stand-in for media3's ExoPlayer.Builder (invented name in the decompiled code); build() hands the
// components it was given to the real ExoPlayer.Builder.
package playback;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

import trackselection.TrackSelectionHelper;

public class PlaybackConfig {
    public final Context context;
    public final Supplier<?> renderersFactorySupplier;
    public final Supplier<?> mediaSourceFactorySupplier;
    /** The builder's buildCalled flag, set by the caller before the player is made. */
    public boolean attached;

    public PlaybackConfig(Context context) {
        this(context, null, null);
    }

    public PlaybackConfig(Context context, Supplier<?> renderersFactorySupplier, Supplier<?> mediaSourceFactorySupplier) {
        this.context = context;
        this.renderersFactorySupplier = renderersFactorySupplier;
        this.mediaSourceFactorySupplier = mediaSourceFactorySupplier;
    }

    /** Suppliers set after construction, in the order they apply; the later ones win. */
    protected Supplier<?>[] componentSuppliers() {
        return new Supplier<?>[0];
    }

    /**
     * Each call makes a new ExoPlayer, and attached is neither read nor set here, whereas media3's
     * ExoPlayer.Builder.build() may run only once and throws IllegalStateException on a second
     * call.
     */
    public ExoPlayer build() {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        apply(builder, renderersFactorySupplier);
        apply(builder, mediaSourceFactorySupplier);
        for (Supplier<?> supplier : componentSuppliers()) {
            apply(builder, supplier);
        }
        return builder.build();
    }

    // The callers give the suppliers under several field names, so each component goes where its
    // type belongs.
    private static void apply(ExoPlayer.Builder builder, Supplier<?> supplier) {
        Object component = supplier == null ? null : supplier.get();
        if (component instanceof TrackSelectionHelper) {
            component = ((TrackSelectionHelper) component).selector;
        }
        if (component instanceof RenderersFactory) {
            builder.setRenderersFactory((RenderersFactory) component);
        } else if (component instanceof MediaSource.Factory) {
            builder.setMediaSourceFactory((MediaSource.Factory) component);
        } else if (component instanceof TrackSelector) {
            builder.setTrackSelector((TrackSelector) component);
        }
    }
}
