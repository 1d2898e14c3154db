// Stand-in for media3's ExoPlayer.Builder as the players name it (invented name in the decompiled
// code). The players set the track selector and media source factory suppliers under several field
// names; build() gives each component to the real builder by its type.
package engine;

import android.content.Context;

import com.google.common.base.Supplier;

import playback.PlaybackConfig;

public class MediaPlayerBuilder extends PlaybackConfig {
    /** The builder's buildCalled flag, under the two names the players use. */
    public boolean built;
    public boolean buildCalled;
    public Supplier<?> trackSelectionSupplier;
    public Supplier<?> trackSelectorSupplier;
    public Supplier<?> trackSelectorProvider;
    public Supplier<?> textTrackProvider;
    public Supplier<?> mediaSourceSupplier;
    public Supplier<?> mediaSourceFactorySupplier;
    public Supplier<?> mediaSourceFactoryProvider;

    public MediaPlayerBuilder(Context context, Supplier<?> renderersFactorySupplier, Supplier<?> mediaSourceFactorySupplier) {
        super(context, renderersFactorySupplier, mediaSourceFactorySupplier);
    }

    @Override
    protected Supplier<?>[] componentSuppliers() {
        return new Supplier<?>[] {trackSelectionSupplier, trackSelectorSupplier, trackSelectorProvider, textTrackProvider,
                mediaSourceSupplier, mediaSourceFactorySupplier, mediaSourceFactoryProvider};
    }
}
