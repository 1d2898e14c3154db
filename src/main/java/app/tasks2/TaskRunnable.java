/*
 * Runs one of many unrelated small jobs, picked by the taskId fixed at construction, and casts
 * payload inside run() to whatever type that branch expects. The jobs include notifying level
 * listeners, channel and subchannel lifecycle steps, socket flush and close, one frame of a
 * snowfall animation, app set ID expiry, consent and ad-loader failure callbacks, backgrounding
 * bookkeeping and measurement service startup. Every branch except 26 dereferences payload, so
 * payload must hold the matching type before run(). Ids with no case, including the 29 set by the
 * last constructor, fall through to the default startup branch.
 */
package app.tasks2;

import adlog.AdLogger;

import ads.AdLoadListener;
import ads.AdLoaderStub;
import ads.EmptyAdLoader;
import ads.EmptyQueryLoader;

import app.events.AppContext;
import app.events.AppMetadata;
import app.events.BackgroundTransition;
import app.events.ConfigFlag;
import app.events.ConfigReader;
import app.events.ConfigSource;
import app.events.EventDatabase;
import app.events.EventListener;
import app.events.EventManager;
import app.events.Flags;
import app.events.LifecycleTracker;
import app.events.MeasurementManager;
import app.events.MeasurementService;
import app.events.NetworkMonitor;
import app.events.ScheduledTimeout;
import app.events.ServiceTask;
import app.events.SessionStore;
import app.events.UploadQueue;
import app.events.UploadScheduler;
import app.events.UploadState;
import app.handlers.TransferProgressTracker;

import appset.HttpDataSourceFactory;

import buffer.DataBuffer;
import buffer.OutputSink;

import channel.AdjustableLimit;
import channel.CallHandle;
import channel.ChannelImpl;
import channel.ChannelRunnable;
import channel.ClientTransport;
import channel.DelayedTransport;
import channel.Deframer;
import channel.ExitIdleTask;
import channel.HalfCloseTask;
import channel.LimitIncrease;
import channel.MeasurementComponent;
import channel.PendingTask;
import channel.ResolverRefresh;
import channel.RetryingStream;
import channel.SerializingTask;
import channel.StartTask;
import channel.StreamState;
import channel.Subchannel;
import channel.SubchannelShutdownTask;
import channel.SubstreamTask;

import checks.Checks;

import config.ServiceConfig;

import consent.ConsentError;
import consent.ConsentState;
import consent.LoadCallback;
import consent.WebViewLoader;

import helpers.AdapterHelper;

import jobs.PendingJob;

import listeners.LevelListener;

import rpc.CallStatus;
import rpc.ConnectionState;

import scheduling.ResumeTask;

import session.SessionTimer;

import snowflakes.SnowflakeParams;
import particles.SnowflakeParticle;

import tasks.DeferredCall;

import tracing.TraceImpl;
import tracing.Tracing;

import transport.BufferedSocketSink;
import transport.SocketTransport;
import transport.TransportState;

import work.WorkItem;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.ads.x9_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.jetradarmobile.snowfall.SnowfallView;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

    public final class TaskRunnable implements Runnable {
        // Selects which task run() performs on the payload.
        public final int taskId;
        /**
         * Set by the constructors, or assigned after the no-arg one; a value of the wrong type for
         * taskId fails with ClassCastException at that branch's cast.
         */
        public Object payload;

        /**
         * Defaults to the backgrounding job (28) with payload still null, so payload must be
         * assigned a BackgroundTransition before run(), or the first field read throws
         * NullPointerException.
         */
        public TaskRunnable() {
            taskId = 28;
        }

        @Override
        public final void run() {
            switch (this.taskId) {
                case 0:
                    // The state is fetched once, so every listener gets the same HandlerState
                    // object, and its level is read again for each listener.
                    LevelNotifier notifier = (LevelNotifier) this.payload;
                    HandlerState state = notifier.currentState();
                    Iterator iterator = notifier.listeners.iterator();
                    while (iterator.hasNext()) {
                        ((LevelListener) iterator.next()).onLevelChanged(state.level, state);
                    }
                    return;
                case 1:
                    ((PendingJob) this.payload).execute();
                    return;
                case 2:
                    StreamState streamState = (StreamState) this.payload;
                    // The outer catch passes any failure, including one from Tracing.begin(), to
                    // the stream's onDeframeFailure instead of letting it escape the runnable.
                    try {
                        Tracing.begin();
                        TraceImpl trace = Tracing.impl;
                        try {
                            trace.getClass();
                            Deframer deframer = streamState.deframer;
                            // A closed deframer is left alone; otherwise two more pending
                            // deliveries are counted before deliver() is called.
                            if (!deframer.isClosed()) {
                                deframer.pendingDeliveries += 2;
                                deframer.deliver();
                            }
                        } catch (Throwable deliveryError) {
                            // The original delivery error is rethrown, and any error from the
                            // trace step is attached to it as suppressed, so the first error is
                            // not hidden.
                            try {
                                Tracing.impl.getClass();
                            } catch (Throwable traceError) {
                                deliveryError.addSuppressed(traceError);
                            }
                            throw deliveryError;
                        }
                        trace.getClass();
                    } catch (Throwable failure) {
                        ((TransportState) streamState).onDeframeFailure(failure);
                    }
                    return;
                case 3:
                    ((StartTask) this.payload).stream.start();
                    return;
                case 4:
                    ((CallHandle) ((HalfCloseTask) this.payload).call).halfClose();
                    return;
                case 5:
                    Subchannel subchannel = (Subchannel) ((ChannelRunnable) this.payload).target;
                    // The transport is captured in a local before both fields are cleared, so the
                    // subchannel drops its pending-shutdown references while the shutdown still
                    // reaches that transport.
                    ClientTransport transport = subchannel.shutdownTransport;
                    subchannel.shutdownTask = null;
                    subchannel.shutdownTransport = null;
                    transport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                    return;
                case 6:
                    ((ChannelImpl) ((DeferredCall) this.payload).target).exitIdleMode();
                    return;
                case 7:
                    ChannelImpl channel = (ChannelImpl) this.payload;
                    // Does nothing unless a load-balancer helper exists; otherwise it stops the
                    // resolver, reprocesses the delayed transport with null, logs and moves the
                    // state to IDLE.
                    if (channel.lbHelper != null) {
                        channel.shutdownResolver(true);
                        DelayedTransport delayedTransport = channel.delayedTransport;
                        delayedTransport.reprocess(null);
                        channel.channelLogger.log(2, "Entering IDLE state");
                        channel.stateManager.gotoState(ConnectionState.IDLE);
                        MeasurementComponent measurementComponent = channel.inUseAggregator;
                        Object[] candidates = {channel.idleGuard, delayedTransport};
                        measurementComponent.getClass();
                        // Checks exactly two candidates; if either the idle guard or the delayed
                        // transport is still in the in-use set, the channel leaves idle mode at
                        // once and the loop stops.
                        for (int i = 0; i < 2; i++) {
                            Object candidate = candidates[i];
                            if (((Set) measurementComponent.inUseObjects).contains(candidate)) {
                                channel.exitIdleMode();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                case 8:
                    ChannelImpl refreshChannel = ((ResolverRefresh) this.payload).channel;
                    // Must run inside the channel's sync context; the refresh is skipped when the
                    // resolver has not started.
                    refreshChannel.syncContext.checkThread();
                    if (refreshChannel.resolverStarted) {
                        refreshChannel.nameResolver.refresh();
                        return;
                    }
                    return;
                case 9:
                    ((ExitIdleTask) this.payload).channel.exitIdleMode();
                    return;
                case 10:
                    ((SubchannelShutdownTask) this.payload).subchannel.executor.execute(new ChannelRunnable(((SubchannelShutdownTask) this.payload).subchannel, 15, ChannelImpl.SHUTDOWN_STATUS));
                    return;
                case 11:
                    ((SerializingTask) this.payload).executor.drainQueue();
                    return;
                case 12:
                    // The retry timer is cancelled only while the stream is still open.
                    if (!((RetryingStream) this.payload).closed) {
                        ((RetryingStream) this.payload).retryTimer.cancel();
                        return;
                    }
                    return;
                case 13:
                    // The substream is drained through the retrying stream reached from its
                    // callback.
                    SubstreamTask substreamTask = (SubstreamTask) this.payload;
                    ((RetryingStream) substreamTask.callback.stream).drain(substreamTask.substream);
                    return;
                case 14:
                    ((PendingTask) this.payload).runPending();
                    return;
                case 15:
                    BufferedSocketSink socketSink = (BufferedSocketSink) this.payload;
                    SocketTransport sinkTransport = socketSink.transport;
                    OutputSink sink = socketSink.sink;
                    // Flush, sink close and socket close run in turn; an IOException from any of
                    // them goes to the transport's onException, and the later steps still run.
                    if (sink != null) {
                        try {
                            DataBuffer buffer = socketSink.buffer;
                            long size = buffer.size;
                            // An empty buffer is not written; otherwise write receives the whole
                            // buffered size together with the buffer.
                            if (size > 0) {
                                sink.write(size, buffer);
                            }
                        } catch (IOException writeError) {
                            sinkTransport.onException(writeError);
                        }
                    }
                    // The sink field is read again here; a null sink skips both flush and close,
                    // but the socket is still closed.
                    OutputSink sinkToClose = socketSink.sink;
                    if (sinkToClose != null) {
                        try {
                            sinkToClose.close();
                        } catch (IOException closeError) {
                            sinkTransport.onException(closeError);
                        }
                    }
                    // The socket is closed last, whether or not a sink was present.
                    Socket socket = socketSink.socket;
                    if (socket != null) {
                        try {
                            socket.close();
                            return;
                        } catch (IOException socketError) {
                            sinkTransport.onException(socketError);
                            return;
                        }
                    } else {
                        return;
                    }
                case 16:
                    LimitIncrease increase = (LimitIncrease) this.payload;
                    AdjustableLimit limit = (AdjustableLimit) increase.limit;
                    long current = increase.currentValue;
                    // Doubles the limit but keeps it when doubling overflows: 100 becomes 200,
                    // while Long.MAX_VALUE doubles to -2, so max stays at Long.MAX_VALUE.
                    long max = Math.max(current * 2, current);
                    // The compare-and-set succeeds only if the limit still equals the value
                    // captured in increase, so after a concurrent change nothing is set or logged.
                    if (limit.value.compareAndSet(current, max)) {
                        AdjustableLimit.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.name, Long.valueOf(max)});
                        return;
                    }
                    return;
                case 17:
                    ((SocketTransport) this.payload).getClass();
                    SocketTransport socketTransport = (SocketTransport) this.payload;
                    // Starts the reader task on the executor before taking the lock, then under
                    // the lock raises the stream limit to Integer.MAX_VALUE and starts the streams
                    // that were waiting.
                    socketTransport.executor.execute(socketTransport.readerTask);
                    synchronized (((SocketTransport) this.payload).lock) {
                        SocketTransport lockedTransport = (SocketTransport) this.payload;
                        lockedTransport.maxConcurrentStreams = Integer.MAX_VALUE;
                        lockedTransport.startPendingStreams();
                    }
                    ((SocketTransport) this.payload).getClass();
                    return;
                case 18:
                    SnowfallView snowfallView = (SnowfallView) this.payload;
                    SnowflakeParticle[] particles = snowfallView.N;
                    // Advances each alive particle by one frame; a null particle array means
                    // nothing moves and no redraw is requested.
                    if (particles != null) {
                        int length = particles.length;
                        boolean anyAlive = false;
                        for (int index = 0; index < length; index++) {
                            SnowflakeParticle particle = particles[index];
                            if (particle.isAlive()) {
                                anyAlive = true;
                                particle.positionX += particle.speedX;
                                particle.positionY += particle.speedY;
                                SnowflakeParams params = particle.params;
                                int parentHeight = params.parentHeight;
                                double bottom = parentHeight;
                                // Past the bottom edge, a still-falling particle is reset, with
                                // reset(null) if it was flagged and otherwise with minus its size;
                                // any other particle is pinned one size below the bottom and
                                // flagged.
                                if (particle.positionY > bottom) {
                                    if (particle.stillFalling) {
                                        if (particle.recycleFalling) {
                                            particle.recycleFalling = false;
                                            particle.reset(null);
                                        } else {
                                            particle.reset(-(double) particle.size);
                                        }
                                    } else {
                                        particle.positionY = bottom + particle.size;
                                        particle.recycleFalling = true;
                                    }
                                }
                                // Fades with depth by scaling alpha by the share of height still
                                // below the particle; with height 1000, y 250 and alpha 200, the
                                // paint alpha becomes 150.
                                if (params.fadingEnabled) {
                                    particle.getPaint().setAlpha((int) (particle.alpha * (((float) (parentHeight - particle.positionY)) / parentHeight)));
                                }
                            }
                        }
                        // Another animation frame is requested only while at least one particle is
                        // alive.
                        if (anyAlive) {
                            snowfallView.postInvalidateOnAnimation();
                            return;
                        }
                        return;
                    }
                    return;
                case 19:
                    Context context = ((HttpDataSourceFactory) this.payload).context;
                    // The key holds the last-use time; -1 means none was stored, and in that case
                    // nothing is cleared.
                    long expiresAt = HttpDataSourceFactory.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                    // The stored ID expires 390 days after it was last used.
                    if (expiresAt != -1) {
                        expiresAt += 33696000000L;
                    }
                    // Once the expiry has passed, both keys are removed; each removal is tried
                    // even if the other fails, and a failed commit is only logged.
                    if (expiresAt != -1 && System.currentTimeMillis() > expiresAt) {
                        if (!HttpDataSourceFactory.getPreferences(context).edit().remove("app_set_id").commit()) {
                            String appPackage = String.valueOf(context.getPackageName());
                            Log.e("AppSet", appPackage.length() != 0 ? "Failed to clear app set ID generated for App ".concat(appPackage) : new String("Failed to clear app set ID generated for App "));
                        }
                        // The timestamp key is removed through the app_set_id_storage preferences
                        // opened directly, while the ID itself goes through getPreferences.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                            String appPackageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", appPackageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(appPackageName) : new String("Failed to clear app set ID last used time for App "));
                            return;
                        }
                        return;
                    }
                    return;
                case 20:
                    WebViewLoader loader = (WebViewLoader) this.payload;
                    ConsentError timeoutError = new ConsentError(4, "Web view timed out.");
                    // Taking the callback with getAndSet(null) means this timeout delivers its
                    // error at most once, and not at all if the callback was already taken.
                    LoadCallback callback = (LoadCallback) loader.callbackRef.getAndSet(null);
                    if (callback != null) {
                        callback.deliverError(timeoutError.toError());
                        return;
                    }
                    return;
                case 21:
                    M1_2 client = ((ResumeTask) this.payload).client;
                    // client.o() runs only while a current form is held.
                    if (((ConsentState) client.D).formHolder.currentForm.get() != null) {
                        client.o();
                        return;
                    }
                    return;
                case 22:
                    ((WorkItem) this.payload).perform();
                    return;
                case 23:
                    AdLoadListener stubListener = ((AdLoaderStub) this.payload).delegate.listener;
                    // Reports failure code 1 when a listener is set; a RemoteException is logged
                    // and never rethrown, as in the next two cases.
                    if (stubListener != null) {
                        try {
                            stubListener.onAdFailedToLoad(1);
                            return;
                        } catch (RemoteException stubError) {
                            AdLogger.warn("Could not notify onAdFailedToLoad event.", stubError);
                            return;
                        }
                    }
                    return;
                case 24:
                    AdLoadListener loaderListener = ((EmptyAdLoader) this.payload).listener;
                    if (loaderListener != null) {
                        try {
                            loaderListener.onAdFailedToLoad(1);
                            return;
                        } catch (RemoteException loaderError) {
                            AdLogger.warn("Could not notify onAdFailedToLoad event.", loaderError);
                            return;
                        }
                    }
                    return;
                case 25:
                    x9_2 queryCallback = ((EmptyQueryLoader) this.payload).callback;
                    // Completes with an empty list instead of reporting a failure.
                    if (queryCallback != null) {
                        try {
                            queryCallback.c4(Collections.EMPTY_LIST);
                            return;
                        } catch (RemoteException queryError) {
                            AdLogger.warn("Could not notify onComplete event.", queryError);
                            return;
                        }
                    }
                    return;
                case 26:
                    wc remoteListener = (wc) this.payload;
                    // Here payload is the listener itself, so a null payload simply does nothing.
                    if (remoteListener != null) {
                        try {
                            remoteListener.w(1);
                            return;
                        } catch (RemoteException remoteError) {
                            AdLogger.error("#007 Could not call remote method.", remoteError);
                            return;
                        }
                    }
                    return;
                case 27:
                    ((UploadScheduler) this.payload).service.runPendingWork();
                    return;
                case 28:
                    BackgroundTransition transition = (BackgroundTransition) this.payload;
                    AdapterHelper helper = transition.helper;
                    long backgroundedAt = transition.wallTimeMillis;
                    long elapsedAt = transition.elapsedTimeMillis;
                    ((LifecycleTracker) helper.tracker).checkOnWorkerThread();
                    LifecycleTracker tracker = (LifecycleTracker) helper.tracker;
                    SessionTimer sessionTimer = tracker.sessionTimer;
                    tracker.logger().verbose.log("Application going to the background");
                    tracker.preferences().backgroundFlag.set(true);
                    tracker.checkOnWorkerThread();
                    tracker.backgrounded = true;
                    // Client-side config skips session timing; otherwise SESSION_END_FIRST decides
                    // whether engagement up to the elapsed time is recorded before or after the
                    // session timeout is cancelled.
                    if (!((AppContext) tracker.app).config.isClientSide()) {
                        if (((AppContext) tracker.app).config.isEnabled(null, Flags.SESSION_END_FIRST)) {
                            sessionTimer.recordEngagement(elapsedAt, false, false);
                            ((ScheduledTimeout) sessionTimer.timeout).cancel();
                        } else {
                            ((ScheduledTimeout) sessionTimer.timeout).cancel();
                            sessionTimer.recordEngagement(elapsedAt, false, false);
                        }
                    }
                    tracker.logger().debug.logValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
                    // The notify flag is checked here and again on the measurement manager; both
                    // checks must pass before anything is posted.
                    if (((AppContext) tracker.app).config.isEnabled(null, Flags.NOTIFY_SERVICE_ON_BACKGROUND)) {
                        MeasurementManager measurementManager = tracker.measurementManager();
                        measurementManager.checkOnWorkerThread();
                        measurementManager.checkInitialized();
                        if (((AppContext) measurementManager.app).config.isEnabled(null, Flags.NOTIFY_SERVICE_ON_BACKGROUND)) {
                            EventManager eventManager = ((AppContext) measurementManager.app).eventManager();
                            eventManager.checkOnWorkerThread();
                            eventManager.checkInitialized();
                            // Posts when the service is not bound, or when the reported version is
                            // at least 242600; a bound service reporting 242500 gets nothing.
                            if (!eventManager.isServiceBound() || eventManager.utils().gmsVersion() >= 242600) {
                                EventManager serviceManager = ((AppContext) measurementManager.app).eventManager();
                                serviceManager.checkOnWorkerThread();
                                serviceManager.checkInitialized();
                                // Metadata is built anew, with true passed in, each time a
                                // background notice is posted.
                                AppMetadata metadata = serviceManager.buildMetadata(true);
                                serviceManager.post(new ServiceTask(serviceManager, metadata, 2));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    MeasurementService service = (MeasurementService) this.payload;
                    // Startup must run on the worker thread; each component is built, initialized
                    // and only then stored on the service, in this fixed order.
                    service.scheduler().checkOnWorkerThread();
                    service.eventListener = new EventListener(service);
                    EventDatabase database = new EventDatabase(service);
                    database.initialize();
                    service.database = database;
                    ConfigReader configReader = service.config();
                    ConfigSource configSource = service.configSource;
                    Checks.checkNotNull(configSource);
                    configReader.configSource = configSource;
                    UploadState uploadState = new UploadState(service);
                    uploadState.initialize();
                    service.uploadState = uploadState;
                    UploadQueue uploadQueue = new UploadQueue(service);
                    uploadQueue.initialize();
                    service.uploadQueue = uploadQueue;
                    NetworkMonitor networkMonitor = new NetworkMonitor(service, 1);
                    networkMonitor.initialize();
                    service.networkMonitor = networkMonitor;
                    SessionStore sessionStore = new SessionStore(service);
                    sessionStore.initialize();
                    service.sessionStore = sessionStore;
                    service.uploadScheduler = new UploadScheduler(service);
                    // A mismatch between registered and initialized component counts is only
                    // logged; startup still marks the service initialized.
                    if (service.registeredComponents != service.initializedComponents) {
                        service.logger().error.logValues(service.registeredComponents, service.initializedComponents, "Not all upload components initialized");
                    }
                    service.initialized = true;
                    service.scheduler().checkOnWorkerThread();
                    EventDatabase openedDatabase = service.database;
                    MeasurementService.checkComponent(openedDatabase);
                    // Expired entries are removed first, and stale trigger URIs after them.
                    openedDatabase.deleteExpiredEntries();
                    EventDatabase triggerDatabase = service.database;
                    MeasurementService.checkComponent(triggerDatabase);
                    triggerDatabase.checkOnWorkerThread();
                    triggerDatabase.checkInitialized();
                    if (triggerDatabase.isOpen()) {
                        ConfigFlag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                        // A max age of 0 turns trigger URI pruning off, and so does a database
                        // that is not open.
                        if (((Long) maxAge.get(null)).longValue() != 0L) {
                            SQLiteDatabase sqLiteDatabase = triggerDatabase.openDatabase();
                            ((AppContext) triggerDatabase.app).clock.getClass();
                            // Because of abs(), rows count as stale in either direction: with a
                            // max age of 86400000, rows stamped two days before or after now are
                            // deleted, while a row one hour old stays.
                            int deleted = sqLiteDatabase.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                            if (deleted > 0) {
                                triggerDatabase.logger().info.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // A stored 0 means no first-open time exists, so the current time is saved; an
                    // existing time is never overwritten here.
                    if (service.uploadState.firstOpen.loadFromPrefs() == 0L) {
                        TransferProgressTracker progressTracker = service.uploadState.firstOpen;
                        service.clock().getClass();
                        progressTracker.saveToPrefs(System.currentTimeMillis());
                    }
                    // Pending work runs only after all components and cleanup are in place.
                    service.runPendingWork();
                    return;
            }
        }

        /**
         * Pairs any id with its payload; the caller must give the payload type that the id's
         * branch casts to.
         */
        public TaskRunnable(int taskId, Object payload) {
            this.taskId = taskId;
            this.payload = payload;
        }

        /**
         * Fixes id 27, so run() calls runPendingWork() on the scheduler's service.
         */
        public TaskRunnable(UploadScheduler scheduler, boolean enabled) {
            this.taskId = 27;
            this.payload = scheduler;
        }

        /**
         * Uses id 29, which has no case, so run() takes the default startup branch for this
         * service.
         */
        public TaskRunnable(MeasurementService service, ServiceConfig config) {
            this.taskId = 29;
            this.payload = service;
        }
    }
