/*
 * Implements media3's ProgressiveMediaExtractor.Factory for kind 24 only. In that case
 * createProgressiveMediaExtractor casts target to ExtractorsFactory and wraps it in a
 * BundledExtractorsAdapter. For every other kind, the instance only carries kind and target for
 * the code that reads them, and asking it for an extractor throws.
 */
package app.playback;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.ExtractorsFactory;

/**
 * Several small callbacks merged into one class; kind picks the body and target is the object it
 * works on.
 * <ul>
 * <li>24: media3's ProgressiveMediaExtractor.Factory over the extractors factory in target (the
 * splash screen and the players).</li>
 * <li>The other kinds are list and ad callbacks whose users so far only read kind and target; their
 * bodies belong to those areas: 5 and 6 (CatchUpLoadTask's EPG lists), 12 (SettingActivity's grid),
 * 14 (ActivityTask, local storage list), 15 (PosterCallback, read back by CatchUpLoadTask), 17
 * (ActivityTask, single-stream list, read by RowClickListener), 26 (LivePlayerClickListener's
 * channel list; target is the QualityDialogHelper that RowClickListener reads) and 29 (ApiClient's
 * rewarded ad).</li>
 * </ul>
 */
public final class CallbackDispatcher implements ProgressiveMediaExtractor.Factory {
    public final int kind;
    /**
     * Each user casts this according to kind. For kind 24 it must be an ExtractorsFactory, or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        switch (kind) {
            case 24:
                // Each call builds a new adapter, so no extractor state is shared between calls.
                return new BundledExtractorsAdapter((ExtractorsFactory) target);
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
