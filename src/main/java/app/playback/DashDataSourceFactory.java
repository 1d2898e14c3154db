package app.playback;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.dash.BaseUrlExclusionList;
import androidx.media3.exoplayer.dash.DashChunkSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.dash.PlayerEmsgHandler;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoaderErrorThrower;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;

/**
 * Several objects merged into one class; kind picks the role.
 * <ul>
 * <li>0: media3's DefaultDashChunkSource.Factory over the players' data source factory; the players
 * give it to DashMediaSource.Factory.</li>
 * <li>21: ProvisioningActivity's login listener; its body belongs to the sign-in area.</li>
 * <li>1: media3 RTSP's message sender and response, which only library code reaches.</li>
 * </ul>
 */
public final class DashDataSourceFactory implements DashChunkSource.Factory {
    public final int kind;
    public final DataSource.Factory sourceFactory;
    public final DefaultDashChunkSource.Factory chunkSourceFactory;

    public DashDataSourceFactory(DataSource.Factory sourceFactory) {
        this.kind = 0;
        this.sourceFactory = sourceFactory;
        this.chunkSourceFactory = new DefaultDashChunkSource.Factory(sourceFactory);
    }

    // The media3 RTSP message sender and response (app.media.DispatchTask reads them): code is the
    // status or CSeq counter, headers and extra (body or owning session) are what it carries.
    public int code;
    public Object headers;
    public Object extra;
    public Object httpFactory;

    public DashDataSourceFactory(int code, Object headers, String extra) {
        this.kind = 1;
        this.sourceFactory = null;
        this.chunkSourceFactory = null;
        this.code = code;
        this.headers = headers;
        this.extra = extra;
    }

    public Object createRequest(int method, String sessionId, Object headers, android.net.Uri uri) {
        return null;
    }

    public void send(Object request) {
    }

    public void retryLastRequest() {
    }

    @Override
    public DashChunkSource createDashChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, DashManifest manifest,
            BaseUrlExclusionList baseUrlExclusionList, int periodIndex, int[] adaptationSetIndices,
            ExoTrackSelection trackSelection, int trackType, long elapsedRealtimeOffsetMs,
            boolean enableEventMessageTrack, List<Format> closedCaptionFormats,
            PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler, TransferListener transferListener,
            PlayerId playerId, CmcdConfiguration cmcdConfiguration) {
        return chunkSourceFactory.createDashChunkSource(manifestLoaderErrorThrower, manifest, baseUrlExclusionList,
                periodIndex, adaptationSetIndices, trackSelection, trackType, elapsedRealtimeOffsetMs,
                enableEventMessageTrack, closedCaptionFormats, playerEmsgHandler, transferListener, playerId,
                cmcdConfiguration);
    }

    @Override
    public DashDataSourceFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        chunkSourceFactory.setSubtitleParserFactory(subtitleParserFactory);
        return this;
    }

    @Override
    public DashDataSourceFactory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction) {
        chunkSourceFactory.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction);
        return this;
    }

    @Override
    public DashDataSourceFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecsToParseWithinGopSampleDependencies) {
        chunkSourceFactory.experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParseWithinGopSampleDependencies);
        return this;
    }

    @Override
    public Format getOutputTextFormat(Format sourceFormat) {
        return chunkSourceFactory.getOutputTextFormat(sourceFormat);
    }
}
