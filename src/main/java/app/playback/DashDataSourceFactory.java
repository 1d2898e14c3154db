/*
 * Combines a DASH chunk source factory, a login-result listener and an RTSP message holder in one
 * class; each constructor sets kind and leaves the other roles' fields null or zero. The kind-0
 * constructor wraps the given data source factory in a DefaultDashChunkSource.Factory, and every
 * DashChunkSource.Factory method forwards to it. The login constructor captures the activity, the
 * tried url and the attempt number for onLoginResult. Calling a DASH method on an object built by
 * another constructor throws NullPointerException, because chunkSourceFactory is null there.
 */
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

import android.content.SharedPreferences;

import app.handlers.ProvisioningRunnable;
import app.iptv.DataSyncTask;
import app.session2.ClickAction;

import com.selrotra.br.R;
import com.selrotra.br.activity.ProvisioningActivity;

import java.util.List;

import login.DateUpdateProgressListener;
import model.Account;
import toasts.ToastUtils;

/**
 * Several objects merged into one class; kind picks the role.
 * <ul>
 * <li>0: media3's DefaultDashChunkSource.Factory over the players' data source factory; the players
 * give it to DashMediaSource.Factory.</li>
 * <li>1: media3 RTSP's message sender and response, which only library code reaches.</li>
 * <li>21: ProvisioningActivity's login listener for one attempt (target the activity, url the
 * server tried, attempt its number).</li>
 * </ul>
 */
public final class DashDataSourceFactory implements DashChunkSource.Factory, DateUpdateProgressListener {
    public final int kind;
    public final DataSource.Factory sourceFactory;
    public final DefaultDashChunkSource.Factory chunkSourceFactory;
    public final Object target;
    public final String url;
    public final int attempt;

    /**
     * Kind 0: the delegate is built once here, so every chunk source and every setting goes
     * through the same instance.
     */
    public DashDataSourceFactory(DataSource.Factory sourceFactory) {
        this.kind = 0;
        this.sourceFactory = sourceFactory;
        this.chunkSourceFactory = new DefaultDashChunkSource.Factory(sourceFactory);
        this.target = null;
        this.url = null;
        this.attempt = 0;
    }

    /**
     * Kind comes from the caller, but onLoginResult never checks it and always casts target to
     * ProvisioningActivity.
     */
    public DashDataSourceFactory(ProvisioningActivity activity, String url, int attempt, int kind) {
        this.kind = kind;
        this.sourceFactory = null;
        this.chunkSourceFactory = null;
        this.target = activity;
        this.url = url;
        this.attempt = attempt;
    }

    /**
     * Kind 21. Signed in: the account and the session are stored as the sign-in screen stores them,
     * then the first sync runs (it opens home). Refused or unreachable: the next attempt follows
     * after 3 s; after the 12th the screen closes.
     */
    @Override
    public void onLoginResult(String status, String username, String password, String message, int auth,
                              String userStatus, String expDate, String isTrial, String activeCons, String createdAt,
                              String maxConnections, String outputFormats, boolean isXui, String version, int revision,
                              String serverUrl, String port, String httpsPort, String serverProtocol, String rtmpPort,
                              int timestampNow, String timeNow, String timezone) {
        ProvisioningActivity activity = (ProvisioningActivity) target;
        // Once the screen is finishing, nothing is saved, retried or shown.
        if (activity.isFinishing()) {
            return;
        }
        // Only status "1" counts as success; any other value, including null, goes to the retry
        // branches, because equals is called on the literal.
        if ("1".equals(status)) {
            // The account is built from the activity's own display name, username and password and
            // the tried url, not from the server's reply; its type is "xui" or "stream", following
            // isXui.
            activity.networkHelper.saveAccount(new Account("", activity.displayName, activity.username,
                    activity.password, url, activity.isXui ? "xui" : "stream"));
            // The reply fields are passed on unchanged, except outputFormats, which only decides
            // the number given to Z below.
            activity.sessionHelper.a0(username, password, message, auth, userStatus, expDate, isTrial, activeCons,
                    createdAt, maxConnections, isXui, version, revision, serverUrl, port, httpsPort, serverProtocol,
                    rtmpPort, timestampNow, timeNow, timezone);
            activity.sessionHelper.b0(activity.isXui ? "one_ui" : "stream");
            // outputFormats must not be null. For example, "" gives 0, "m3u8,ts" gives 2 and "ts"
            // gives 1.
            activity.sessionHelper.Z(outputFormats.isEmpty() ? 0 : outputFormats.contains("m3u8") ? 2 : 1);
            activity.sessionHelper.U(activity.displayName);
            // The three flags are written together by one apply, which commits them in the
            // background.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.sessionHelper.E;
            editor.putBoolean("first_open", false);
            editor.putBoolean("islogged", true);
            editor.putBoolean("autologin", true);
            editor.apply();
            // The sync starts only after the account, session values and flags are stored, with a
            // ClickAction of kind 17 on the activity as its callback.
            new DataSyncTask(activity, new ClickAction(17, activity)).execute();
        } else if (attempt < 12) {
            activity.retryHandler.postDelayed(new ProvisioningRunnable(activity, 0), 3000);
        } else {
            // The error toast is shown first, and then the kind-1 runnable is posted without
            // delay.
            ToastUtils.show(activity, activity.getString(R.string.request_error), 0);
            activity.retryHandler.post(new ProvisioningRunnable(activity, 1));
        }
    }

    // The media3 RTSP message sender and response (app.media.DispatchTask reads them): code is the
    // status or CSeq counter, headers and extra (body or owning session) are what it carries.
    public int code;
    public Object headers;
    public Object extra;
    public Object httpFactory;

    /**
     * Kind 1: the DASH and login fields stay null, and the String extra is stored in a field typed
     * Object.
     */
    public DashDataSourceFactory(int code, Object headers, String extra) {
        this.kind = 1;
        this.sourceFactory = null;
        this.chunkSourceFactory = null;
        this.target = null;
        this.url = null;
        this.attempt = 0;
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

    /**
     * Every argument is forwarded unchanged, so the result is the default chunk source built over
     * sourceFactory.
     */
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

    /**
     * The setters change the delegate but return this, so a DashMediaSource.Factory chain keeps
     * this wrapper rather than the delegate.
     */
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

    /**
     * Answers from the delegate, so the result reflects the subtitle settings made through the
     * setters above.
     */
    @Override
    public Format getOutputTextFormat(Format sourceFormat) {
        return chunkSourceFactory.getOutputTextFormat(sourceFormat);
    }
}
