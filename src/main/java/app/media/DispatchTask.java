/*
 * Runs one deferred action, chosen by an integer kind, when run() is called by whatever thread or
 * executor receives the task. Each branch casts the stored target and payload to the types it
 * needs and acts on them. The branches cover playlist loading, media session setup, RTSP message
 * handling, progressive source preparation, injection providers, player analytics, thread
 * settings, futures, surfaces and work scheduling. Instances share no state: each carries only its
 * kind, target and payload, set once by a constructor. The largest branch parses one received RTSP
 * message and either matches a response to its pending request or answers a request sent by the
 * server.
 */
package app.media;

import abt.AbtException;
import abt.ExperimentInfo;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.SimpleEvent;

import async.Cancelled;

import app.bandwidth.BandwidthStateListener;

import callback.CatchUpHolder;

import campaign.ExperimentPayload;

import collect.DefaultLoadControlProfile;
import collect.HeaderMultimap;
import collect.HeaderTable;
import collect.ListBuilder;
import collect.PlayerDefaults;

import compat.SessionCompat;

import concurrent.ImmediateFuture;
import concurrent.ListenableTask;
import concurrent.ResultFuture;

import control.Controller;
import control.RtspMessageHandler;
import control.WorkId;

import core.ParserException;
import media.TrackFormat;
import core.VideoSize;

import events.EventDispatch;

import experiments.ExperimentRegistrar;

import app.fonts.FontCallback;

import futures.SettableResult;

import app.versioning.MultiTypeHolder;

import inject.DeferredProvider;
import inject.LazySet;

import logging.ToastUtils;

import player.ComponentListener;
import app.playback2.PlaybackSession;
import player.VideoSizeEvent;

import playback.ControllerCallback;
import app.playback.ControllerRecord;
import playback.ControllerStub;
import app.playback.DashDataSourceFactory;
import playback.LegacyStub;
import playback.PlayerWrapper;
import app.playback.SessionImpl;
import playback.SessionPlayerListener;
import playback.SessionResult;

import playlist.PlaylistBundle;

import provider.DeferredHandler;
import provider.ValueProvider;

import rtsp.KeepAliveMonitor;
import rtsp.MessageWriter;
import rtsp.RtpInfoParser;
import rtsp.RtspHeaders;
import rtsp.RtspRequest;
import rtsp.RtspSession;
import rtsp.RtspUtil;
import rtsp.SdpParser;
import rtsp.SessionHeader;
import rtsp.TimingRange;
import rtsp.TransportUnsupportedException;

import seek.SeekMap;
import seek.UnseekableSeekMap;

import source.MediaPeriodId;
import source.ProgressiveLoader;

import tasks.FutureHolder;

import threads.CallableFuture;
import threads.ThreadSettings;

import base.BaseDetailsActivity;
import ui.SerialExecutor;

import util.Diagnostics;
import util.ConnectivityMonitor;
import util.TimeUtils;

import video.SurfaceTextureHolder;

import work.WorkProcessor;
import work.WorkRunner;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import ui.PlayerView;
import androidx.nemosofts.view.jsevaluator.JsEvaluator;
import androidx.nemosofts.view.jsevaluator.interfaces.JsCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.Mc;
import com.google.android.gms.internal.ads.vC;
import com.onesignal.core.activities.PermissionsActivity;

import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #kind},
 * on {@link #target} with {@link #payload}.
 */
public final class DispatchTask implements Runnable {

    /**
     * Picks the branch in run(). Kinds 0 to 28 have their own cases, and any other value falls
     * into the connectivity-monitor default.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects, so a kind paired with the wrong target ends
     * in a ClassCastException.
     */
    public final Object target;
    /**
     * Argument for the branch, cast the same way as target.
     */
    public final Object payload;

    /**
     * Fixes kind 3, which just runs the given runnable; the controller record is not stored.
     */
    public DispatchTask(SessionImpl session, ControllerRecord controller, Runnable runnable) {
        this.kind = 3;
        this.target = session;
        this.payload = runnable;
    }

    public DispatchTask(Object newTarget, int newKind, Object newPayload) {
        this.kind = newKind;
        this.target = newTarget;
        this.payload = newPayload;
    }

    public DispatchTask(Object newTarget, Object newPayload, Object extra, int newKind) {
        this.kind = newKind;
        this.target = newTarget;
        this.payload = newPayload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StreamLoader loader = (StreamLoader) this.target;
                PlaylistEntry entry = (PlaylistEntry) this.payload;
                // Reaches the tracker through the loader's callbacks target, looks up the bundle
                // by the entry's URI in the owner's bundle map, then loads it with true.
                PlaylistTracker tracker = (PlaylistTracker) loader.callbacks.target;
                PlaylistBundle bundle = (PlaylistBundle) tracker.owner.bundles.get(entry.uri);
                bundle.load(true);
                break;
            }
            case 1: {
                PlaylistBundle bundle = (PlaylistBundle) this.target;
                Uri uri = (Uri) this.payload;
                // Clears the pending flag before the load starts, so the flag no longer reports a
                // queued load once this one runs.
                bundle.loadPending = false;
                bundle.loadPlaylist(uri);
                break;
            }
            case 2: {
                // Completes the future with the result the session builds at the moment this task
                // runs.
                SessionImpl session = (SessionImpl) this.target;
                ((ResultFuture) this.payload).set(session.buildResult());
                break;
            }
            case 3: {
                SessionImpl session = (SessionImpl) this.target;
                Runnable runnable = (Runnable) this.payload;
                // getClass() only forces a null check on the session before the runnable runs.
                session.getClass();
                runnable.run();
                break;
            }
            case 4: {
                SessionImpl session = (SessionImpl) this.target;
                PlayerWrapper player = (PlayerWrapper) this.payload;
                LegacyStub legacyStub = session.legacyStub;
                // Order matters: the player is stored and given a fresh listener, then the legacy
                // controller callback is told of the change, then the compat session is activated,
                // and finally commands and player info are copied from the new player.
                session.player = player;
                SessionPlayerListener listener = new SessionPlayerListener(session, player);
                player.addListener(listener);
                session.playerListener = listener;
                try {
                    // A RemoteException from the controller callback is logged and swallowed, so
                    // the rest of the setup still runs.
                    legacyStub.controllerCallback.onPlayerChanged(0, player);
                } catch (RemoteException e) {
                    Diagnostics.logError("MediaSessionImpl", "Exception in using media1 API", e);
                }
                SessionCompat sessionCompat = legacyStub.sessionCompat;
                sessionCompat.impl.session.setActive(true);
                // Any entry in activeListeners makes the branch throw through Failures.unexpected;
                // only an empty collection lets it continue.
                Iterator it = sessionCompat.activeListeners.iterator();
                if (it.hasNext()) {
                    throw Failures.unexpected(it);
                }
                session.availableCommands = player.getAvailableCommands();
                session.onPlayerInfoChanged(player.createPlayerInfo());
                break;
            }
            case 5: {
                ImmediateFuture future = (ImmediateFuture) this.target;
                ResultReceiver resultReceiver = (ResultReceiver) this.payload;
                SessionResult result;
                try {
                    // keeps the checked handlers below valid for the compiler
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Reads the future's stored value directly and passes it to checkNotNull with
                    // a message, so a missing result does not reach the receiver.
                    result = (SessionResult) future.value;
                    Diagnostics.checkNotNull(result, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Diagnostics.logWarning("MediaSessionLegacyStub", "Custom command cancelled", e);
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Diagnostics.logWarning("MediaSessionLegacyStub", "Custom command failed", e);
                    result = new SessionResult(-1);
                }
                resultReceiver.send(result.resultCode, result.extras);
                break;
            }
            case 6: {
                ControllerStub stub = (ControllerStub) this.target;
                ControllerCallback callback = (ControllerCallback) this.payload;
                Mc mc = stub.connections;
                // The callback's binder is the lookup key. Only a non-null record is passed on, so
                // an unknown callback does nothing.
                ControllerRecord record = mc.m(callback.asBinder());
                if (record != null) {
                    mc.x(record);
                }
                break;
            }
            case 7:
                ((ControllerStub) this.target).connections.j((ControllerRecord) this.payload);
                break;
            case 8:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.payload);
                break;
            case 9: {
                // Handles one received RTSP message given as a list of lines. The first line
                // decides the path: a match against the status-line pattern means a response, and
                // anything else must be a request from the server.
                RtspMessageHandler handler = (RtspMessageHandler) this.target;
                List list = (PlayerDefaults) this.payload;
                HeaderTable emptyHeaders = HeaderTable.EMPTY;
                RtspSession session = (RtspSession) handler.session;
                DashDataSourceFactory sender = session.messageSender;
                SparseArray sparseArray = session.pendingRequests;
                Pattern pattern = RtspUtil.STATUS_LINE;
                if (pattern.matcher((CharSequence) list.get(0)).matches()) {
                    Matcher matcher = pattern.matcher((CharSequence) list.get(0));
                    Diagnostics.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    Objects.requireNonNull(statusText);
                    int status = Integer.parseInt(statusText);
                    // The first empty line separates headers from body and must come after the
                    // start line. Example: lines ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] give
                    // separator 2, header lines ["CSeq: 3"] and body "v=0".
                    int separatorIndex = list.indexOf("");
                    Diagnostics.checkArgument(separatorIndex > 0);
                    List headerLines = list.subList(1, separatorIndex);
                    MultiTypeHolder headerBuilder = new MultiTypeHolder(15);
                    headerBuilder.parseHeaders(headerLines);
                    RtspHeaders headers = new RtspHeaders(headerBuilder);
                    // Rejoins the body lines after the separator with the RTSP line separator.
                    String body = new TextJoiner(RtspUtil.LINE_SEPARATOR, 0)
                            .join(list.subList(separatorIndex + 1, list.size()));
                    String cseqText = headers.get("CSeq");
                    Objects.requireNonNull(cseqText);
                    int cseq = Integer.parseInt(cseqText);
                    CatchUpHolder catchUpHolder = session.errorHolder;
                    // Pending requests are keyed by CSeq. The entry is removed here, so a repeated
                    // response with the same CSeq finds nothing and is ignored, as is any response
                    // with no pending request.
                    RtspRequest request = (RtspRequest) sparseArray.get(cseq);
                    if (request != null) {
                        sparseArray.remove(cseq);
                        int method = request.method;
                        // Any ParserException or IllegalArgumentException thrown while handling
                        // the response becomes a session failure through the catch at the end.
                        try {
                            if (status == 200) {
                                // For status 200, the request's method code picks the follow-up;
                                // the codes grouped together need no further action.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        break;
                                    case 2:
                                        // Parses the body as SDP and passes it with the headers to
                                        // the describe handler.
                                        handler.onDescribeResponse(new Controller(headers, 4, SdpParser.parse(body)));
                                        break;
                                    case 4: {
                                        // Reads the methods the server lists in the Public header.
                                        // The follow-up request with method code 2 is sent only
                                        // when no keep-alive exists yet, and an empty list is
                                        // taken as allowing it.
                                        List publicMethods = PlayerDefaults.copyOf(
                                                RtspUtil.parsePublicHeader(headers.get("Public")));
                                        if (session.keepAlive == null) {
                                            if (publicMethods.isEmpty() || publicMethods.contains(2)) {
                                                sender.send(sender.createRequest(2, session.sessionId, emptyHeaders, session.uri));
                                            } else {
                                                catchUpHolder.onError("DESCRIBE not supported.", null);
                                            }
                                        }
                                        break;
                                    }
                                    case 5:
                                        handler.onPauseResponse();
                                        break;
                                    case 6: {
                                        String rangeText = headers.get("Range");
                                        // A missing Range header falls back to
                                        // TimingRange.DEFAULT; a malformed RTP-Info header leaves
                                        // the empty list in place.
                                        TimingRange range = rangeText == null ? TimingRange.DEFAULT : TimingRange.parse(rangeText);
                                        DefaultLoadControlProfile rtpInfos = DefaultLoadControlProfile.EMPTY;
                                        try {
                                            String rtpInfoText = headers.get("RTP-Info");
                                            if (rtpInfoText != null) {
                                                rtpInfos = RtpInfoParser.parse(session.uri, rtpInfoText);
                                            }
                                        } catch (ParserException e) {
                                            // a malformed RTP-Info header is treated as absent
                                        }
                                        PlayerDefaults rtpInfoList = PlayerDefaults.copyOf(rtpInfos);
                                        int state = session.state;
                                        // Only states 1 and 2 are accepted here, and the session
                                        // then moves to state 2.
                                        Diagnostics.checkState(state == 1 || state == 2);
                                        session.state = 2;
                                        if (session.keepAlive == null) {
                                            // The first such response starts a keep-alive at half
                                            // the session timeout: a 60000 ms timeout delays its
                                            // first post by 30000 ms. The running flag prevents a
                                            // second post.
                                            long interval = session.timeoutMs / 2L;
                                            KeepAliveMonitor monitor = new KeepAliveMonitor(session, interval);
                                            session.keepAlive = monitor;
                                            if (!monitor.running) {
                                                monitor.running = true;
                                                monitor.handler.postDelayed(monitor, interval);
                                            }
                                        }
                                        // Resets the pending seek position to the sentinel
                                        // -9223372036854775807 (Long.MIN_VALUE + 1), then reports
                                        // playback start with the range start and the RTP-Info
                                        // list.
                                        session.pendingSeekPositionUs = -9223372036854775807L;
                                        session.listener.onPlaybackStarted(TimeUtils.msToUs(range.startTimeMs), rtpInfoList);
                                        break;
                                    }
                                    case 10: {
                                        String sessionText = headers.get("Session");
                                        String transportText = headers.get("Transport");
                                        // Both the Session and Transport headers are required.
                                        // Without either, a malformed ParserException is thrown,
                                        // which the outer catch turns into a session failure.
                                        if (sessionText != null && transportText != null) {
                                            SessionHeader sessionHeader = RtspUtil.parseSession(sessionText);
                                            // Requires that the session is not in state -1, then
                                            // records state 1, the session id and the timeout
                                            // before continueSetup runs.
                                            Diagnostics.checkState(session.state != -1);
                                            session.state = 1;
                                            session.sessionId = sessionHeader.id;
                                            session.timeoutMs = sessionHeader.timeoutMs;
                                            session.continueSetup();
                                            break;
                                        } else {
                                            throw ParserException.malformed("Missing mandatory session or transport header", null);
                                        }
                                    }
                                    default:
                                        throw new IllegalStateException();
                                }
                            } else if (status != 301 && status != 302) {
                                // Statuses other than 200, 301 and 302 arrive here: 401 may retry,
                                // and 461 and every other status fail the session.
                                if (status == 401) {
                                    // One authentication retry is allowed, and only when
                                    // credentials exist. The last request is resent with auth info
                                    // taken from the WWW-Authenticate values, and authAttempted
                                    // blocks a second retry, so a repeated 401 fails the session.
                                    if (session.credentials != null && !session.authAttempted) {
                                        PlayerDefaults authHeaders = headers.all.getAll(RtspHeaders.canonicalName("WWW-Authenticate"));
                                        if (authHeaders.isEmpty()) {
                                            throw ParserException.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // Parses each WWW-Authenticate value in turn and stops at
                                        // the first one with scheme 2. If none has it, the last
                                        // parsed value stays in authInfo.
                                        for (int i = 0; i < authHeaders.size(); i++) {
                                            session.authInfo = RtspUtil.parseAuthHeader((String) authHeaders.get(i));
                                            if (session.authInfo.scheme == 2) {
                                                break;
                                            }
                                        }
                                        sender.retryLastRequest();
                                        session.authAttempted = true;
                                    } else {
                                        RtspSession.fail(session, new PlaybackFailure(RtspUtil.methodName(method) + " " + status));
                                    }
                                } else if (status != 461) {
                                    RtspSession.fail(session, new PlaybackFailure(RtspUtil.methodName(method) + " " + status));
                                } else {
                                    // Example: a 461 reply to method code 10 whose request
                                    // Transport lacks "TCP" fails with
                                    // TransportUnsupportedException, while any other 461 fails
                                    // with a plain PlaybackFailure. Both messages are the method
                                    // name followed by the status.
                                    String message = RtspUtil.methodName(method) + " " + status;
                                    String transport = request.headers.get("Transport");
                                    Objects.requireNonNull(transport);
                                    if (method == 10 && !transport.contains("TCP")) {
                                        RtspSession.fail(session, new TransportUnsupportedException(message));
                                    } else {
                                        RtspSession.fail(session, new PlaybackFailure(message));
                                    }
                                }
                            } else {
                                // Redirect: state falls back to 0 unless it is -1. The request
                                // with method code 2 is then sent to the Location URI, with its
                                // credentials split off into session.credentials and the bare URI
                                // stored.
                                if (session.state != -1) {
                                    session.state = 0;
                                }
                                String location = headers.get("Location");
                                if (location == null) {
                                    catchUpHolder.onError("Redirection without new location.", null);
                                } else {
                                    Uri redirectUri = Uri.parse(location);
                                    session.uri = RtspUtil.stripCredentials(redirectUri);
                                    session.credentials = RtspUtil.parseCredentials(redirectUri);
                                    sender.send(sender.createRequest(2, session.sessionId, emptyHeaders, session.uri));
                                }
                            }
                        } catch (ParserException | IllegalArgumentException e) {
                            RtspSession.fail(session, new PlaybackFailure(e));
                        }
                    }
                } else {
                    // The start line must match the request pattern. The method and URI are parsed
                    // only as checks, and headers and body are then split the same way as for a
                    // response.
                    Matcher requestMatcher = RtspUtil.REQUEST_LINE.matcher((CharSequence) list.get(0));
                    Diagnostics.checkArgument(requestMatcher.matches());
                    String methodText = requestMatcher.group(1);
                    Objects.requireNonNull(methodText);
                    RtspUtil.parseMethod(methodText);
                    String uriText = requestMatcher.group(2);
                    Objects.requireNonNull(uriText);
                    Uri.parse(uriText);
                    int separatorIndex = list.indexOf("");
                    Diagnostics.checkArgument(separatorIndex > 0);
                    List headerLines = list.subList(1, separatorIndex);
                    MultiTypeHolder headerBuilder = new MultiTypeHolder(15);
                    headerBuilder.parseHeaders(headerLines);
                    RtspHeaders requestHeaders = new RtspHeaders(headerBuilder);
                    // The joined body is not kept; only the CSeq header is used further.
                    new TextJoiner(RtspUtil.LINE_SEPARATOR, 0).join(list.subList(separatorIndex + 1, list.size()));
                    String cseqText = requestHeaders.get("CSeq");
                    Objects.requireNonNull(cseqText);
                    int cseq = Integer.parseInt(cseqText);
                    RtspSession owner = (RtspSession) sender.extra;
                    // Builds the reply from the user agent, the incoming CSeq and the current
                    // session id, with status 405 and an empty body.
                    MultiTypeHolder responseBuilder = new MultiTypeHolder(owner.userAgent, cseq, owner.sessionId);
                    DashDataSourceFactory response = new DashDataSourceFactory(405, new RtspHeaders(responseBuilder), "");
                    RtspHeaders responseHeaders = (RtspHeaders) response.headers;
                    int responseStatus = response.code;
                    // A reply without a CSeq header fails this argument check before anything is
                    // sent.
                    Diagnostics.checkArgument(responseHeaders.get("CSeq") != null);
                    ListBuilder lines = new ListBuilder(4, 0);
                    String reason;
                    // Maps the status code to its reason phrase; a code not listed throws
                    // IllegalArgumentException.
                    switch (responseStatus) {
                        case 200:
                            reason = "OK";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        case 400:
                            reason = "Bad Request";
                            break;
                        case 401:
                            reason = "Unauthorized";
                            break;
                        case 404:
                            reason = "Not Found";
                            break;
                        case 405:
                            reason = "Method Not Allowed";
                            break;
                        case 454:
                            reason = "Session Not Found";
                            break;
                        case 455:
                            reason = "Method Not Valid In This State";
                            break;
                        case 456:
                            reason = "Header Field Not Valid";
                            break;
                        case 457:
                            reason = "Invalid Range";
                            break;
                        case 461:
                            reason = "Unsupported Transport";
                            break;
                        case 500:
                            reason = "Internal Server Error";
                            break;
                        case 505:
                            reason = "RTSP Version Not Supported";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    // The outgoing message is the status line, one "name: value" line for each
                    // header value, an empty line and then the body, so a header with two values
                    // yields two lines.
                    lines.add("RTSP/1.0 " + responseStatus + " " + reason);
                    HeaderMultimap allHeaders = responseHeaders.all;
                    Iterator names = allHeaders.entries.keySet().unmodifiableIterator();
                    while (names.hasNext()) {
                        String name = (String) names.next();
                        PlayerDefaults values = allHeaders.getAll(name);
                        for (int i = 0; i < values.size(); i++) {
                            // Locale.US keeps the formatted header lines independent of the device
                            // locale.
                            lines.add(String.format(Locale.US, "%s: %s", name, values.get(i)));
                        }
                    }
                    lines.add("");
                    lines.add((String) response.extra);
                    DefaultLoadControlProfile message = lines.build();
                    owner.transport.send(message);
                    // Keeps the sender's counter above any CSeq seen from the server: counter 3
                    // and incoming CSeq 7 give 8, while a lower CSeq leaves it unchanged.
                    sender.code = Math.max(sender.code, cseq + 1);
                }
                break;
            }
            case 10: {
                MessageWriter writer = (MessageWriter) this.target;
                byte[] bytes = (byte[]) this.payload;
                // getClass() only forces a null check on the writer before the bytes are written.
                writer.getClass();
                try {
                    ((OutputStream) writer.output).write(bytes);
                } catch (Exception e) {
                    // write failures are ignored
                }
                break;
            }
            // Reports the job as finished, with false as the reschedule flag.
            case 11: {
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                break;
            }
            case 12:
                ((FontCallback) this.target).onTypefaceRetrieved((Typeface) this.payload);
                break;
            case 13: {
                ProgressiveLoader loader = (ProgressiveLoader) this.target;
                SeekMap seekMap = (SeekMap) this.payload;
                // A loader with metadata headers gets an unseekable map with the sentinel duration
                // instead of the given map, while durationUs is still read from the given map.
                loader.seekMap = loader.metadataHeaders == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L);
                loader.durationUs = seekMap.getDurationUs();
                // The source counts as live only when its length is unknown and the map's duration
                // equals the sentinel. Live sets data type 7, and anything else sets 1.
                boolean live = true;
                if (loader.lengthKnown || seekMap.getDurationUs() != -9223372036854775807L) {
                    live = false;
                }
                loader.isLive = live;
                int dataType = 1;
                if (live) {
                    dataType = 7;
                }
                loader.dataType = dataType;
                // Before preparation completes, maybeFinishPrepare runs; after it, the listener
                // gets the refreshed duration, seekability and live flag instead.
                if (loader.prepared) {
                    loader.listener.onSourceInfoRefreshed(loader.durationUs, seekMap.isSeekable(), loader.isLive);
                } else {
                    loader.maybeFinishPrepare();
                }
                break;
            }
            case 14:
                PermissionsActivity.a((int[]) this.target, (PermissionsActivity) this.payload);
                break;
            case 15: {
                DeferredProvider deferred = (DeferredProvider) this.target;
                ValueProvider provider = (ValueProvider) this.payload;
                // provide() may succeed only once: a delegate other than NOT_PROVIDED means it
                // already ran, and a second call throws.
                if (deferred.delegate != DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler pending;
                // Takes the pending handler and sets the delegate under the lock, then calls the
                // handler outside it, so the handler never runs while holding the provider's
                // monitor.
                synchronized (deferred) {
                    pending = deferred.pendingHandler;
                    deferred.pendingHandler = null;
                    deferred.delegate = provider;
                }
                pending.handle(provider);
                break;
            }
            case 16: {
                LazySet lazySet = (LazySet) this.target;
                ValueProvider provider = (ValueProvider) this.payload;
                // Under the lock, providers that arrive before values exist are queued in
                // pendingProviders; after that, each provider's value is fetched and added at
                // once.
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                break;
            }
            case 17: {
                Controller controller = (Controller) this.target;
                VideoSize videoSize = (VideoSize) this.payload;
                ComponentListener listener = (ComponentListener) controller.listener;
                PlaybackSession playbackSession = listener.player;
                // Stores the new size, then sends event 25 carrying it to the session listeners.
                playbackSession.videoSize = videoSize;
                playbackSession.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
                break;
            }
            case 18: {
                Controller controller = (Controller) this.target;
                TrackFormat format = (TrackFormat) this.payload;
                ComponentListener listener = (ComponentListener) controller.listener;
                PlaybackSession playbackSession = listener.player;
                playbackSession.videoFormat = format;
                AnalyticsCollector collector = playbackSession.analytics;
                // Stores the format, then sends analytics event 1017 stamped with the reading
                // event time.
                collector.send(collector.readingEventTime(), 1017, new SimpleEvent(19));
                break;
            }
            case 19: {
                Controller controller = (Controller) this.target;
                vC adObject = (vC) this.payload;
                // waits until no other thread holds the lock
                synchronized (adObject) {
                }
                ComponentListener listener = (ComponentListener) controller.listener;
                PlaybackSession playbackSession = listener.player;
                AnalyticsCollector collector = playbackSession.analytics;
                // Takes the event time for the reading period of the media period queue. Event
                // 1020 is sent before the stored video format is cleared.
                EventTime eventTime = collector.eventTimeFor((MediaPeriodId) collector.mediaPeriodQueue.readingPeriod);
                collector.send(eventTime, 1020, new EventDispatch(eventTime, adObject, 23));
                playbackSession.videoFormat = null;
                break;
            }
            case 20: {
                ThreadSettings settings = (ThreadSettings) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Applies the priority, and the StrictMode thread policy when one is set, to the
                // current thread before the runnable runs on it.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            }
            case 21: {
                Callable callable = (Callable) this.target;
                SettableResult result = (CallableFuture) ((FutureHolder) this.payload).future;
                try {
                    // The callable's value or its exception completes the future; exceptions are
                    // not rethrown.
                    result.set(callable.call());
                    break;
                } catch (Exception e) {
                    result.setException(e);
                    break;
                }
            }
            case 22: {
                SurfaceTextureHolder holder = (SurfaceTextureHolder) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // Holds on to the old texture and surface until every listener's player has the
                // new surface, and only then releases each one that is non-null, so no player is
                // left pointing at a released surface.
                SurfaceTexture oldSurfaceTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                Surface newSurface = new Surface(surfaceTexture);
                holder.surfaceTexture = surfaceTexture;
                holder.surface = newSurface;
                // Iterating a CopyOnWriteArrayList works on a snapshot, so listeners added or
                // removed during the loop do not disturb it.
                for (ComponentListener listener : (CopyOnWriteArrayList<ComponentListener>) holder.listeners) {
                    listener.player.setVideoSurface(newSurface);
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    break;
                }
                break;
            }
            case 23: {
                BaseDetailsActivity baseDetailsActivity = (BaseDetailsActivity) this.target;
                androidx.activity.C_2 callback = (androidx.activity.C_2) this.payload;
                // Wraps the callback together with the activity before adding it to the activity's
                // callbacks.
                baseDetailsActivity.callbacks.add(new androidx.activity.h_2(callback, baseDetailsActivity));
                break;
            }
            case 24:
                JsEvaluator.a((String) this.target, (JsCallback) this.payload);
                break;
            case 25: {
                SerialExecutor executor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                // getClass() only forces a null check on the executor.
                executor.getClass();
                try {
                    runnable.run();
                    break;
                } finally {
                    // scheduleNext runs in finally, so the next queued task starts even when this
                    // one throws.
                    executor.scheduleNext();
                }
            }
            case 26: {
                ExperimentRegistrar registrar = (ExperimentRegistrar) this.target;
                ExperimentPayload experiment = (ExperimentPayload) this.payload;
                registrar.getClass();
                try {
                    // Logs the experiment, then activates it with its id, variant, trigger event,
                    // start time and both timeouts. An AbtException is logged and not rethrown.
                    ToastUtils.logDebug("Updating active experiment: " + experiment.toString());
                    registrar.abTesting.activate(new ExperimentInfo(experiment.experimentId(), experiment.variantId(),
                            experiment.triggerEvent(), new Date(experiment.startTimeMillis()),
                            experiment.triggerTimeoutMillis(), experiment.timeToLiveMillis()));
                    break;
                } catch (AbtException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                    break;
                }
            }
            // Reports the work id as executed, with false as the flag.
            case 27:
                ((WorkProcessor) this.target).onExecuted((WorkId) this.payload, false);
                break;
            case 28: {
                WorkRunner runner = (WorkRunner) this.target;
                Future future = (ListenableTask) this.payload;
                // If the runner's result future already holds Cancelled, the task is cancelled
                // with interruption allowed; otherwise nothing happens.
                if (runner.resultFuture.value instanceof Cancelled) {
                    future.cancel(true);
                    break;
                }
                break;
            }
            default: {
                // Every kind without its own case lands here and passes the monitor's current
                // network type to the listener.
                ConnectivityMonitor observer = (ConnectivityMonitor) this.target;
                ((BandwidthStateListener) this.payload).onNetworkTypeChanged(observer.getNetworkType());
                break;
            }
        }
    }
}
