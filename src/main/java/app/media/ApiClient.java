/*
 * Each ApiClient takes one of several roles, picked by the integer kind and by which constructor
 * runs, and stores its state in the same three mutable fields: primary, secondary and flag. The
 * roles include building form-encoded requests, choosing instance factories for reflective object
 * creation, queueing and draining task listeners, tracking activity lifecycle callbacks, and
 * attaching, restoring and saving a state registry. Others handle playback-resumption results,
 * transport events, ad display gating, a noisy-audio receiver and SmoothStreaming chunk-source
 * creation. Many methods lock on primary, so that object must be non-null for them. Some roles
 * need calls in a set order: performAttach2 before performRestore2, and shutdown before
 * transportTerminated2.
 */
package app.media;

import app.adclient.AdErrorInfo;
import adsclient.AdsSettings;
import app.adclient.ContentCallbackAdapter;
import app.adclient.RemoteContentHost;
import app.adload.ConsentManager;
import app.adload.InterstitialLoader;
import app.ads.banner.BannerRequest;
import app.ads.banner.BannerSize;
import app.ads.banner.BannerView;
import app.ads.banner.BannerViewBase;
import app.adsupport.AdExecutors;
import app.adsupport.JsonLogger;
import app.arch.IterableMap;
import app.arch.MapIterator;
import app.audio.NoisyListener;
import app.audio.NoisyReceiver;
import app.channels.DataChannel;
import app.checks.Checks;
import app.collections.ContainerFactory;
import app.collections.queues.QueueMapFactory;
import app.collections.sets.SetMapFactory;
import app.concurrent.ResultCallback;
import config.AppConfig;
import app.factory.MessageFactory;
import database.AccountDatabase;
import app.helper.InterstitialListener;
import app.helper.RewardedListener;
import app.http.HttpDataSourceFactory;
import app.instances.FailingFactory;
import app.instances.FilterChecks;
import app.instances.InstanceFactory;
import app.json.JsonConfigBuilder;
import app.json.JsonEngine;
import app.json.JsonNode;
import app.metrics.encoding.RewardedLoader;
import app.models.DownloadItem;
import app.navigation.AdFallback;
import network.ApiRequest;
import app.playback.CallbackDispatcher;
import app.playback.ComponentRegistrar;
import app.playback.ControllerRecord;
import app.playback.ResumptionItems;
import app.playback.ResumptionTask;
import app.playback.SessionBinder;
import app.playback.SessionImpl;
import app.playback2.PlaybackLog;
import app.playback2.TimeUtils;
import app.reflect.YouTubeUtils;
import app.reflection.ReflectionHelper;
import app.requests.BaseRequest;
import app.requests.TrackedRequest;
import app.rpc.EventLogger;
import app.rpc.RpcStatus;
import app.rpc.SerialExecutor;
import app.rpc.TransportEntry;
import app.savedstate.StateOwner;
import app.savedstate.StateProvider;
import app.state.StateRegistry;
import app.strings.StringBuilders;
import app.support.CatchUpHolder;
import app.tags.ConstructorTag;
import app.tasks.TaskEvent;
import app.tasks.TaskListener;
import app.util.StringBuilderUtils;
import app.transport.InUseTask;
import app.transport.ShutdownTask;
import app.transport.Subchannel;
import app.transport.TerminatedTask;
import app.transport.TransportHandle;
import app.transport.TransportListener;
import app.types.TypeKey;
import utils.AppUtils;
import app.values.TypedSlot;
import app.versioning.MultiTypeHolder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoaderErrorThrower;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.savedstate.Recreator;

import com.selrotra.br.R;
import com.selrotra.br.activity.DownloadService;
import com.google.android.gms.internal.ads.E9_2;
import com.google.android.gms.internal.ads.V5_2;
import com.google.android.gms.internal.ads.e7_2;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.od;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.ads.y5_2;
import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.internal.ads.yv;
import com.google.android.gms.internal.ads.zv;
import com.google.gson.internal.Excluder;
import com.google.protobuf.X_2;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/**
 * Multi-purpose helper and callback; what the fields hold depends on {@code kind}.
 */
public final class ApiClient implements ResultCallback, TransportListener, yv, SsChunkSource.Factory {
    /**
     * Set once by the constructor and never changed. It tells onMessage, onError and toString
     * which branch to take. For example, 1 means secondary holds a SessionImpl, 3 a factory map
     * with a filter list, 9 a state registry, 16 a tracked request set, and 18 a noisy-audio
     * receiver.
     */
    public final int kind;

    /**
     * Holds the main object for the current kind: a context, a lock object, a map, a session
     * record or a transport handle. Methods cast it without checking, so calling a method that
     * belongs to another kind fails with ClassCastException.
     */
    public Object primary;
    public Object secondary;
    /**
     * Meaning depends on kind. It can be a one-shot latch for failures or lifecycle registration,
     * a drain-in-progress marker for listeners, the receiver registration state, the permission to
     * allocate without constructors, or a "shutdown seen" marker for transports.
     */
    public boolean flag;

    /**
     * Stores all four values as given, with no checks. The methods called later decide which casts
     * must succeed.
     */
    public ApiClient(int type, Object first, Object second, boolean enabled){
        kind = type;
        primary = first;
        secondary = second;
        flag = enabled;
    }

    /**
     * Locks on client.secondary, so that field must hold a non-null lock object. Setting primary
     * to null inside the lock makes a second release do nothing. flushPendingCommands then pushes
     * this thread's queued Binder commands to the kernel right away.
     */
    public static void release(ApiClient client) {
        synchronized (client.secondary) {
            V5_2 handle = (V5_2) client.primary;
            if (handle != null) {
                handle.h();
                client.primary = null;
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Interfaces are checked first because Modifier.isAbstract also returns true for interfaces,
     * and they need their own message. Concrete classes return null. getConstructor uses this text
     * only after every other way of creating the type has failed.
     */
    public static String abstractTypeError(Class type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + type.getName() + "\nSee "
                    + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
        return null;
    }

    /**
     * Form request with three fields in the order username, password, action. Unlike
     * buildCredentialsForm, null arguments are passed on unchanged.
     */
    public static ApiRequest buildLoginForm(String action, String username, String password) {
        HttpDataSourceFactory factory = new HttpDataSourceFactory(9);
        factory.setType(ApiRequest.FORM);
        factory.addFormField("username", username);
        factory.addFormField("password", password);
        factory.addFormField("action", action);
        return factory.build();
    }

    /**
     * Same three fields as buildLoginForm, then one more field whose name and value the caller
     * supplies.
     */
    public static ApiRequest buildActionForm(String action, String key, String value, String username, String password) {
        HttpDataSourceFactory factory = new HttpDataSourceFactory(9);
        factory.setType(ApiRequest.FORM);
        factory.addFormField("username", username);
        factory.addFormField("password", password);
        factory.addFormField("action", action);
        factory.addFormField(key, value);
        return factory.build();
    }

    /**
     * Builds exactly the same form as buildLoginForm.
     */
    public static ApiRequest buildQuery(String action, String username, String password) {
        return buildLoginForm(action, username, password);
    }

    /**
     * Null credentials become empty strings, so both fields are always added. This form has no
     * action field.
     */
    public static ApiRequest buildCredentialsForm(String username, String password) {
        String user = username == null ? "" : username;
        String pass = password == null ? "" : password;
        HttpDataSourceFactory factory = new HttpDataSourceFactory(9);
        factory.setType(ApiRequest.FORM);
        factory.addFormField("username", user);
        factory.addFormField("password", pass);
        return factory.build();
    }

    /**
     * Failure path. Nothing happens unless ad.k() returns true. Then the throwable goes to ad.n,
     * p(false) is set, and the ad is handed to sink.a. sink.h also runs when flag is true.
     * r(Object) is the matching success path, which sets p(true) instead.
     */
    @Override
    public void t(Throwable th) {
        tr sink = (tr) primary;
        pr ad = (pr) secondary;
        if (ad.k()) {
            ad.n(th);
            ad.p(false);
            sink.a(ad);
            if (flag) {
                sink.h();
            }
        }
    }

    private final void ignoreError(Throwable t) {}

    /**
     * flag works as a once-only latch shared by failWithCode, failWithMessage and failWithResult,
     * which are all synchronized on this instance. Only the first failure is dispatched. Code 3,
     * for example, gives "Error from: " plus field a of primary, then ", code: 3".
     */
    public synchronized void failWithCode(int code) {
        if (flag) {
            return;
        }
        flag = true;
        String message = "Error from: " + ((gn) primary).a + ", code: " + code;
        dispatchResult(new AdErrorInfo(code, message, "undefined", null, null));
    }

    /**
     * The listener queue in secondary is created on first use, inside the lock on primary. This
     * keeps two first callers from each making a queue and losing one of them.
     */
    public void addListener(TaskListener listener) {
        synchronized (primary) {
            if ((ArrayDeque) secondary == null) {
                secondary = new ArrayDeque<>();
            }
            ((ArrayDeque) secondary).add(listener);
        }
    }

    /**
     * Returns null until addCallback or registerLifecycle has created the callbacks object. Field
     * C is set only by registerLifecycle, so after addCallback alone this can still return null.
     */
    public Application getApplication() {
        synchronized (primary) {
            x5_2 callbacks = (x5_2) secondary;
            if (callbacks == null) {
                return null;
            }
            return callbacks.C;
        }
    }

    /**
     * Shares the one-shot flag with the other failure methods, so a result passed after any
     * earlier failure is dropped.
     */
    public synchronized void failWithResult(AdErrorInfo result) {
        if (flag) {
            return;
        }
        flag = true;
        dispatchResult(result);
    }

    /**
     * Here flag means a drain is already running. A concurrent or reentrant call returns at once
     * and leaves the queue to the running loop.
     */
    public void notifyListeners(TaskEvent event) {
        synchronized (primary) {
            if ((ArrayDeque) secondary == null || flag) {
                return;
            }
            flag = true;
        }
        // Each listener is removed under the lock but called outside it. A listener can therefore
        // add new listeners without deadlocking, and those are drained by this same loop. flag is
        // cleared only once the queue is empty, and each listener is called once and then dropped.
        while (true) {
            TaskListener listener;
            synchronized (primary) {
                listener = (TaskListener) ((ArrayDeque) secondary).poll();
                if (listener == null) {
                    flag = false;
                    return;
                }
            }
            listener.onEvent(event);
        }
    }

    /**
     * A null message falls back to the same text failWithCode builds. A non-null message is used
     * as it is.
     */
    public synchronized void failWithMessage(int code, String message) {
        if (flag) {
            return;
        }
        flag = true;
        String errorMessage = message == null ? "Error from: " + ((gn) primary).a + ", code: " + code : message;
        dispatchResult(new AdErrorInfo(code, errorMessage, "undefined", null, null));
    }

    /**
     * Creates the callbacks holder in secondary on first use, under the primary lock, and passes
     * the callback to its a method. The holder can exist before registerLifecycle attaches it to
     * an Application.
     */
    public void addCallback(y5_2 callback) {
        synchronized (primary) {
            if ((x5_2) secondary == null) {
                secondary = new x5_2();
            }
            ((x5_2) secondary).a(callback);
        }
    }

    /**
     * Synchronized on this instance, the same monitor dispatchResult uses, so this call and result
     * dispatch never overlap. It passes null to b on the object in secondary.
     */
    public synchronized void flushQueue() {
        ((od) secondary).b(null);
    }

    /**
     * Once it succeeds, flag makes later calls return at once. If the context cannot be resolved
     * to an Application, the method only logs a warning and returns without setting flag, so a
     * later call with another context can still succeed.
     */
    public void registerLifecycle(Context context) {
        synchronized (primary) {
            if (!flag) {
                Context applicationContext = context.getApplicationContext();
                // A null application context falls back to the context passed in. That context
                // then has to be an Application itself for registration to go ahead.
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Application application;
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                } else {
                    application = null;
                }
                if (application == null) {
                    JsonLogger.warn("Can not cast Context to Application");
                    return;
                }
                if ((x5_2) secondary == null) {
                    secondary = new x5_2();
                }
                x5_2 lifecycleCallbacks = (x5_2) secondary;
                // J records that this callbacks object is already registered, so it is given to
                // registerActivityLifecycleCallbacks at most once, even if addCallback created it
                // earlier. An Activity context is handed to c before registering, and K is read
                // from the settings flag keyed by J0.
                if (!lifecycleCallbacks.J) {
                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    if (context instanceof Activity) {
                        lifecycleCallbacks.c((Activity) context);
                    }
                    lifecycleCallbacks.C = application;
                    e7_2 key = i7_2.J0;
                    lifecycleCallbacks.K = (Long) AdsSettings.instance.flags.get(key);
                    lifecycleCallbacks.J = true;
                }
                flag = true;
            }
        }
    }

    /**
     * Level is 3 when the settings flag keyed by Q4 is true and 1 otherwise. The comparison with
     * true just reads that boolean. The result is wrapped with the level and passed to c on the
     * object in secondary.
     */
    public synchronized void dispatchResult(AdErrorInfo result) {
        e7_2 key = i7_2.Q4;
        int level = true == ((Boolean) AdsSettings.instance.flags.get(key)).booleanValue() ? 3 : 1;
        hn wrapper = new hn(level, result);
        ((od) secondary).c(wrapper);
    }

    /**
     * Does nothing if neither addCallback nor registerLifecycle has created the callbacks object
     * yet.
     */
    public void removeCallback(y5_2 callback) {
        synchronized (primary) {
            x5_2 lifecycleCallbacks = (x5_2) secondary;
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.b(callback);
            }
        }
    }

    /**
     * A null task counts as removed and returns true without any clearing. Both removals always
     * run: the set first, then the list inside the condition. The task counts as removed if either
     * held it. For example, a task only in the list gives set false and list true, so clear() is
     * called and true is returned.
     */
    public boolean removeTask(TrackedRequest task) {
        boolean removed = true;
        if (task == null) {
            return true;
        }
        boolean removedFromSet = ((Set) primary).remove(task);
        if (!((ArrayList) secondary).remove(task) && !removedFromSet) {
            removed = false;
        }
        if (removed) {
            ((BaseRequest) task).clear();
        }
        return removed;
    }

    public void startDownload(DownloadItem item) {
        Context context;
        // Temporary files go in a "temp" folder under the app's external files directory. The
        // folder is created with parent directories when missing, and mkdirs' result is not
        // checked.
        File file = new File(StringBuilderUtils.appendAll(new StringBuilder()
                .append((context = (Context) primary).getExternalFilesDir("").getAbsolutePath()), File.separator, "/temp"));
        if (!file.exists()) {
            file.mkdirs();
        }
        Random random = new Random();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // File name is a random number from 0 to 999998 followed by five characters of the current
        // milliseconds: the sixth-last through the second-last digit. A time string ending in
        // "123456" gives "12345", and random 42 then gives "4212345" before the suffix.
        String fileName = random.nextInt(999999) + timestamp.substring(timestamp.length() - 6, timestamp.length() - 1);
        String container;
        File targetFile = new File(file, StringBuilders.of(fileName).append(AppUtils.fileSuffix(container = item.container)).toString());
        Boolean falseValue = Boolean.FALSE;
        // The duplicate check uses the item's title and container suffix, not the random name just
        // built. The download goes ahead only when the database reports no such file. Otherwise a
        // toast reports that the file exists.
        if (falseValue.equals(new AccountDatabase(context).hasFile(item.title, AppUtils.fileSuffix(container)))) {
            if (DownloadService.instance == null) {
                DownloadService.instance = new DownloadService();
            }
            // Equal to FALSE when the service queue is empty. An empty queue sends the START
            // action, and a non-empty one sends ADD with exactly the same extras.
            if (falseValue.equals(!DownloadService.queue.isEmpty())) {
                Intent intent = new Intent(context, DownloadService.class);
                intent.setAction("com.mydownload.action.START");
                intent.putExtra("downloadUrl", item.url);
                intent.putExtra("file_path", file.toString());
                intent.putExtra("file_name", targetFile.getName());
                intent.putExtra("file_container", AppUtils.fileSuffix(container));
                intent.putExtra("item", item);
                context.startService(intent);
            } else {
                Intent intent = new Intent(context, DownloadService.class);
                intent.setAction("com.mydownload.action.ADD");
                intent.putExtra("downloadUrl", item.url);
                intent.putExtra("file_path", file.toString());
                intent.putExtra("file_name", targetFile.getName());
                intent.putExtra("file_container", AppUtils.fileSuffix(container));
                intent.putExtra("item", item);
                context.startService(intent);
            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.download_existed_file), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(Object msg) {
        // Kind 1 holds the SessionImpl directly and applies the items inline. The play request is
        // handled only when flag was set at construction.
        switch (kind) {
            case 1: {
                ResumptionItems token = (ResumptionItems) msg;
                SessionImpl session = (SessionImpl) secondary;
                ControllerRecord state = (ControllerRecord) primary;
                boolean ready = flag;
                YouTubeUtils.setItems(session.player, token);
                TimeUtils.startPlayback(session.player);
                if (ready) {
                    session.handlePlayRequest(state);
                }
                break;
            }
            // Any other kind, such as kind 2 from a SessionBinder, does not touch the player here.
            // It wraps the work in a ResumptionTask inside a DispatchTask and passes it to
            // TimeUtils.postOrRun with the session's handler.
            default: {
                ResumptionItems token = (ResumptionItems) msg;
                SessionImpl session = ((SessionBinder) secondary).session;
                Handler handler = session.handler;
                ControllerRecord state = (ControllerRecord) primary;
                boolean ready = flag;
                ResumptionTask callback = new ResumptionTask(this, token, ready, state);
                TimeUtils.postOrRun(handler, new DispatchTask(session, state, callback));
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Only kind 1 reacts; other kinds ignore the error. UnsupportedOperationException is
        // logged as a warning and anything else as an error. In both cases playback still starts
        // and a pending play request is still honored, so a failed resumption callback does not
        // block play.
        switch (kind) {
            case 1: {
                SessionImpl session = (SessionImpl) secondary;
                if (error instanceof UnsupportedOperationException) {
                    PlaybackLog.warn("MediaSessionImpl",
                            "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                            error);
                } else {
                    PlaybackLog.error("MediaSessionImpl",
                            "Failure calling MediaSession.Callback.onPlaybackResumption(): " + error.getMessage(), error);
                }
                TimeUtils.startPlayback(session.player);
                if (flag) {
                    session.handlePlayRequest((ControllerRecord) primary);
                }
                break;
            }
        }
    }

    /** Picks a factory able to create instances of the given type. */
    public InstanceFactory getConstructor(TypeKey typeToken) {
        // Order of preference: a registered entry, then EnumSet or EnumMap holders, then a no-arg
        // constructor, then default collection or map factories, then an abstract-type failure,
        // and finally allocation without a constructor or a failure message.
        Type genericType = typeToken.type;
        Class rawType = typeToken.rawType;
        Map map = (Map) primary;
        // If the map in primary has a non-null entry for either the full generic type or the raw
        // type, the method ends with ClassCastException and returns no factory.
        if (map.get(genericType) != null) {
            throw new ClassCastException();
        }
        if (map.get(rawType) != null) {
            throw new ClassCastException();
        }
        // EnumSet and EnumMap have no public no-arg constructor, and each needs its element or key
        // type. They get holders built from the full generic type instead.
        boolean assignableFrom = EnumSet.class.isAssignableFrom(rawType);
        InstanceFactory creator = null;
        if (assignableFrom) {
            creator = new CatchUpHolder(9, genericType);
        } else if (rawType == EnumMap.class) {
            creator = new MultiTypeHolder(11, genericType);
        }
        if (creator != null) {
            return creator;
        }
        FilterChecks.check((List) secondary);
        InstanceFactory ctorCreator;
        ctorBlock: {
            ctorSkip: {
                // Abstract types, interfaces included, skip the constructor lookup and fall
                // through to the collection defaults. getDeclaredConstructor with a null parameter
                // array looks for the no-arg constructor, and when there is none, ctorSkip leaves
                // ctorCreator null.
                if (!Modifier.isAbstract(rawType.getModifiers())) {
                    Constructor declaredConstructor;
                    try {
                        declaredConstructor = rawType.getDeclaredConstructor(null);
                    } catch (NoSuchMethodException noSuchMethod) {
                        break ctorSkip;
                    }
                    String problem;
                    // A setAccessible failure is not thrown here. The message, with the
                    // constructor's description and a hint, is put in a MessageFactory that is
                    // returned in place of a working factory.
                    try {
                        declaredConstructor.setAccessible(true);
                        problem = null;
                    } catch (Exception accessError) {
                        problem =
                                "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor)
                                + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                + accessError.getMessage() + ReflectionHelper.hint(accessError);
                    }
                    if (problem != null) {
                        ctorCreator = new MessageFactory(problem, false, 2);
                        break ctorBlock;
                    }
                    ctorCreator = new MultiTypeHolder(12, declaredConstructor);
                    break ctorBlock;
                }
            }
            ctorCreator = null;
        }
        if (ctorCreator != null) {
            return ctorCreator;
        }
        collectionBlock: {
            // Subtypes are tested before their parent types: SortedSet before Set, and
            // ConcurrentNavigableMap before ConcurrentMap. The parent check would otherwise also
            // match and pick the wrong factory.
            if (Collection.class.isAssignableFrom(rawType)) {
                if (SortedSet.class.isAssignableFrom(rawType)) {
                    creator = new ContainerFactory(2);
                } else if (Set.class.isAssignableFrom(rawType)) {
                    creator = new SetMapFactory(2);
                } else if (Queue.class.isAssignableFrom(rawType)) {
                    creator = new QueueMapFactory(3);
                } else {
                    creator = new ContainerFactory(3);
                }
            } else if (Map.class.isAssignableFrom(rawType)) {
                if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                    creator = new SetMapFactory(3);
                } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                    creator = new QueueMapFactory(4);
                } else if (SortedMap.class.isAssignableFrom(rawType)) {
                    creator = new ContainerFactory(4);
                } else {
                    // A plain map chooses its factory by key type. Map<Integer, String>, for
                    // example, has a raw key type of Integer, which is not assignable to String,
                    // so SetMapFactory(4) is chosen. Map<String, X> and a raw Map without type
                    // arguments get QueueMapFactory(5).
                    if (genericType instanceof ParameterizedType) {
                        Class<String> stringClass = String.class;
                        Type argType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
                        if (!stringClass.isAssignableFrom(new TypeKey<>(argType).rawType)) {
                            creator = new SetMapFactory(4);
                            break collectionBlock;
                        }
                    }
                    creator = new QueueMapFactory(5);
                }
            }
        }
        if (creator != null) {
            return creator;
        }
        // Reached only by abstract classes and interfaces that no collection rule matched, such as
        // Runnable. These get a factory carrying the explanatory text.
        String abstractError = abstractTypeError(rawType);
        if (abstractError != null) {
            return new FailingFactory(abstractError);
        }
        InstanceFactory fallbackCreator;
        // flag set at construction allows allocation without running a constructor, through
        // MultiTypeHolder(10). Otherwise the returned factory carries a message. When the class
        // declares no constructors at all, a hint about keeping the no-args constructor is added
        // through X_2.k.
        if (flag) {
            fallbackCreator = new MultiTypeHolder(10, rawType);
        } else {
            String message = "Unable to create instance of " + rawType
                    + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
            String fullMessage = rawType.getDeclaredConstructors().length == 0
                    ? X_2.k(message, " Or adjust your R8 configuration to keep the no-args constructor of the class.") : message;
            fallbackCreator = new MessageFactory(fullMessage, false, 1);
        }
        return fallbackCreator;
    }

    public ApiRequest buildRequestData(String helper, String title, String msg, String userName, String userPass) {
        // Serializes a freshly configured engine into a tree writer to get a JSON object to fill
        // in. The adapter's pending list must be empty, which means one complete element was
        // written. Its root R is then the object that gets the fields.
        JsonConfigBuilder builder = new JsonConfigBuilder();
        builder.configure();
        JsonEngine config = builder.create();
        List list;
        JsonEngine serializer = new JsonEngine(Excluder.DEFAULT, JsonEngine.DEFAULT_FIELD_NAMING, Collections.EMPTY_MAP, true,
                JsonEngine.DEFAULT_FORMATTING, true, 1, list = Collections.EMPTY_LIST, JsonEngine.DEFAULT_OBJECT_STRATEGY,
                JsonEngine.DEFAULT_NUMBER_STRATEGY, list);
        Class<JsonEngine> type = JsonEngine.class;
        com.google.gson.internal.bind.g adapter = new com.google.gson.internal.bind.g();
        serializer.writeTree(config, type, adapter);
        ArrayList elements = adapter.P;
        if (!elements.isEmpty()) {
            throw new IllegalStateException("Expected one JSON element but was " + elements);
        }
        JsonNode jsonWriter = (JsonNode) adapter.R;
        // helper_name and application_id are always set. "post_report" adds credentials, title and
        // message. "get_device_user" stores the userPass argument as device_id, and every other
        // argument is ignored for that helper.
        jsonWriter.put("helper_name", helper);
        jsonWriter.put("application_id", ((Context) primary).getPackageName());
        if ("post_report".equals(helper)) {
            jsonWriter.put("user_name", userName);
            jsonWriter.put("user_pass", userPass);
            jsonWriter.put("report_title", title);
            jsonWriter.put("report_msg", msg);
        } else if ("get_device_user".equals(helper)) {
            jsonWriter.put("device_id", userPass);
        }
        HttpDataSourceFactory factory = new HttpDataSourceFactory(9);
        factory.setType(ApiRequest.FORM);
        // Flag 0 is Base64.DEFAULT, which breaks lines every 76 characters and adds a trailing
        // newline. The whole JSON is sent as the single form field "data".
        byte[] bytes = Base64.encode(jsonWriter.toString().getBytes(), 0);
        factory.addFormField("data", new String(bytes));
        return factory.build();
    }

    public boolean isNetworkAvailable() {
        // "connectivity" is the connectivity system service name. With no active network the
        // result is false. A network that is still connecting counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) primary).getSystemService("connectivity"))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void performAttach2() {
        StateOwner owner = (StateOwner) primary;
        androidx.lifecycle.t_2 lifecycle = owner.getLifecycleRegistry();
        // Allowed only while the owner's lifecycle is still INITIALIZED. The Recreator observer
        // has to be added before any state moves forward.
        if (lifecycle.c != androidx.lifecycle.m_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(owner));
        StateRegistry registry = (StateRegistry) secondary;
        // A second attach throws because the registry's attached field is already true. flag is
        // also set so performRestore2 does not try to attach again.
        Objects.requireNonNull(registry);
        boolean restored = registry.attached;
        if (restored) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.a(new androidx.activity.e_2(2, registry));
        registry.attached = true;
        flag = true;
    }

    public void performRestore2(Bundle bundle) {
        // Attaches on its own if performAttach2 has not run on this instance yet.
        if (!flag) {
            performAttach2();
        }
        androidx.lifecycle.t_2 lifecycle = ((StateOwner) primary).getLifecycleRegistry();
        // Any state from STARTED on is rejected, while CREATED is still allowed. The check
        // compares enum order.
        if (lifecycle.c.compareTo(androidx.lifecycle.m_2.STARTED) >= 0) {
            String s = "performRestore cannot be called when owner is " + lifecycle.c;
            throw new IllegalStateException(s.toString());
        }
        StateRegistry registry = (StateRegistry) secondary;
        if (!registry.attached) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, or one without the registry key, leaves restoredState null. restored then
        // blocks a second restore in either case.
        registry.restoredState = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        registry.restored = true;
    }

    public void performSave(Bundle bundle) {
        StateRegistry registry = (StateRegistry) secondary;
        Objects.requireNonNull(registry);
        Bundle savedState = new Bundle();
        // The restored state is copied first, so entries for providers that were not registered
        // again still survive the save. A live provider replaces the restored entry under the same
        // key.
        Bundle restored = (Bundle) registry.restoredState;
        if (restored != null) {
            savedState.putAll(restored);
        }
        IterableMap components = registry.components;
        Objects.requireNonNull(components);
        MapIterator iterator = new MapIterator(components);
        // The iterator is registered in the map's iterators table before the loop runs.
        components.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            savedState.putBundle((String) entry.getKey(), ((StateProvider) entry.getValue()).saveState());
        }
        // If there are no restored entries and no providers, nothing is written to the caller's
        // bundle, so the registry key stays absent.
        if (!savedState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }

    public void toggleNoisyReceiver(boolean enabled) {
        NoisyReceiver receiver = (NoisyReceiver) secondary;
        Context context = (Context) primary;
        // flag mirrors whether the receiver is registered. Repeating the same value does nothing,
        // so unregisterReceiver is never called for a receiver that is not registered.
        if (enabled && !flag) {
            context.registerReceiver(receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            flag = true;
        } else if (!enabled && flag) {
            context.unregisterReceiver(receiver);
            flag = false;
        }
    }

    public void setFuture(ScheduledFuture future) {
        // Ignored once flag is true. Reads and writes happen under the primary lock.
        synchronized (primary) {
            if (!flag) {
                secondary = future;
            }
        }
    }

    /**
     * Success path. Unlike t(Throwable), it does not check ad.k() first, and it always sets
     * p(true) before handing the ad to sink.a. sink.h also runs when flag is true.
     */
    @Override
    public void r(Object result) {
        pr ad = (pr) secondary;
        ad.p(true);
        tr sink = (tr) primary;
        sink.a(ad);
        if (flag) {
            sink.h();
        }
    }

    public void loadBannerAd(LinearLayout layout, Boolean b) {
        Context context = (Context) primary;
        // Shows nothing unless the user is not ad-free, a network is available and ads are enabled
        // in config. The consent status must be 0, 1 or 3 (2 is excluded), b must be true and the
        // configured network must match. Otherwise the method returns silently.
        if (!AppUtils.isAdFree(context) && isNetworkAvailable()
                && Boolean.TRUE.equals(AppConfig.adsEnabled)) {
            int adType = ConsentManager.getInstance(context).status();
            if ((adType == 3 || adType == 1 || adType == 0) && b && Objects.equals(AppConfig.adNetwork, "admob")) {
                // A new banner view is built on each call and added to the layout before loading,
                // so calling this twice adds two banners.
                Bundle bundle = new Bundle();
                BannerViewBase adView = new BannerView(context);
                CatchUpHolder holder = new CatchUpHolder(23);
                holder.putExtras(bundle);
                BannerRequest request = new BannerRequest(holder);
                adView.setAdUnitId(AppConfig.bannerUnitId);
                adView.setAdSize(BannerSize.STANDARD);
                layout.addView(adView);
                adView.load(request);
            }
        }
    }

    @Override
    public String toString() {
        // Kind 3 prints its factory map. Kind 16 prints the tracked request count and the flag as
        // isPaused, for example "...{numRequests=2, isPaused=false}".
        switch (kind) {
            case 3:
                return ((Map) primary).toString();
            case 16:
                return super.toString() + "{numRequests=" + ((Set) primary).size() + ", isPaused=" + flag + "}";
            default:
                return super.toString();
        }
    }

    public void showInterstitial(int adIndex) {
        AdFallback fallback = (AdFallback) secondary;
        Context context = (Context) primary;
        if (!AppUtils.isAdFree(context) && isNetworkAvailable()) {
            Boolean enabled = Boolean.TRUE;
            if (enabled.equals(AppConfig.interstitialEnabled)
                    && enabled.equals(AppConfig.adsEnabled)) {
                int adType = ConsentManager.getInstance(context).status();
                // The counter is increased only after every earlier check has passed, because &&
                // stops at the first false check. With an interval of 3, calls 1 and 2 move on to
                // the fallback, and call 3 tries to show an ad.
                if ((adType == 3 || adType == 1 || adType == 0)
                        && ++AppConfig.interstitialCounter % AppConfig.interstitialInterval == 0) {
                    if (Objects.equals(AppConfig.adNetwork, "admob")) {
                        InterstitialLoader loader = new InterstitialLoader(context);
                        E9_2 ad = InterstitialLoader.currentAd;
                        // A cached ad is shown and the method returns without calling the
                        // fallback. The listener gets the loader and adIndex. The context must be
                        // an Activity for the show call.
                        if (ad != null) {
                            InterstitialListener listener = new InterstitialListener(this, loader, adIndex);
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                RemoteContentHost remote = ad.c;
                                if (remote != null) {
                                    remote.setContentCallback(new ContentCallbackAdapter(listener));
                                }
                            } catch (RemoteException remoteError) {
                                JsonLogger.error("#007 Could not call remote method.", remoteError);
                            }
                            InterstitialLoader.currentAd.b((Activity) context);
                            return;
                        }
                        // With no cached ad, the slot is cleared and a load starts for a later
                        // call. The caller moves on through the fallback right away.
                        InterstitialLoader.currentAd = null;
                        loader.load();
                        fallback.proceed(adIndex);
                        return;
                    }
                    fallback.proceed(adIndex);
                    return;
                }
            }
        }
        // Every path that does not show an ad ends in fallback.proceed(adIndex), so the caller's
        // flow always goes on.
        fallback.proceed(adIndex);
    }

    public void showRewardedAd(Boolean canShow, Boolean earned, ComponentRegistrar registrar) {
        Context context = (Context) primary;
        if (!AppUtils.isAdFree(context) && isNetworkAvailable()
                && canShow && Boolean.TRUE.equals(AppConfig.adsEnabled)) {
            int adType = ConsentManager.getInstance(context).status();
            // Same gating as the banner and interstitial methods, except that canShow replaces the
            // counter. earned is unboxed and handed to the listener.
            if (adType == 3 || adType == 1 || adType == 0) {
                boolean granted = earned;
                if (Objects.equals(AppConfig.adNetwork, "admob")) {
                    RewardedLoader loader = new RewardedLoader(context, 1, false);
                    yc ad = RewardedLoader.currentAd;
                    if (ad != null) {
                        RewardedListener callback = new RewardedListener(this, loader, registrar, granted);
                        // The listener is stored in the ad's field B before b shows it, so the
                        // callback is in place when the ad is displayed.
                        ad.c.B = callback;
                        ad.b((Activity) context, new CallbackDispatcher(29, this));
                        return;
                    }
                    RewardedLoader.currentAd = null;
                    loader.load();
                    registrar.onAdFinished();
                    return;
                }
                registrar.onAdFinished();
                return;
            }
        }
        // registrar.onAdFinished runs on every path that does not show an ad.
        registrar.onAdFinished();
    }
    public void notifyStateChanged(boolean enabled) {
        Subchannel transport = (Subchannel) secondary;
        TransportHandle state = (TransportHandle) primary;
        // Posted to the subchannel's serial executor so that in-use changes run in order with the
        // other transport events on that executor.
        transport.syncContext.execute(new InUseTask(transport, state, enabled));
    }

    public void shutdown(RpcStatus status) {
        Subchannel transport = (Subchannel) secondary;
        transport.channelLogger.log(2, "{0} SHUTDOWN with {1}", ((TransportHandle) primary).logId(), Subchannel.describe(status));
        // flag is set before the task is posted, so the checkState in transportTerminated2 passes
        // for this handle.
        flag = true;
        transport.syncContext.execute(new ShutdownTask(this, 16, status));
    }

    public void transportTerminated2() {
        // Requires shutdown to have run first on this instance, or checkState fails with the given
        // message.
        Checks.checkState("transportShutdown() must be called before transportTerminated().", flag);
        Subchannel transport = (Subchannel) secondary;
        EventLogger logger = transport.channelLogger;
        TransportHandle state = (TransportHandle) primary;
        logger.log(2, "{0} Terminated", state.logId());
        TransportEntry removedStream = (TransportEntry) transport.registry.entries.remove(Long.valueOf(state.logId().id));
        SerialExecutor executor = transport.syncContext;
        // Posted in this order so in-use is cleared before the terminated task runs on the same
        // serial executor.
        executor.execute(new InUseTask(transport, state, false));
        executor.execute(new TerminatedTask(this, 1));
    }

    /**
     * Returns field B of the callbacks object, or null when no callbacks object exists yet.
     */
    public Activity getActivity() {
        synchronized (primary) {
            x5_2 lifecycleCallbacks = (x5_2) secondary;
            if (lifecycleCallbacks == null) {
                return null;
            }
            return lifecycleCallbacks.B;
        }
    }

    public ApiClient(Object first, int type, Object second) {
        kind = type;
        // flag always starts false for this overload, whatever the kind.
        flag = false;
        primary = first;
        secondary = second;
    }

    public ApiClient(int type) {
        kind = type;
        // Only the listed kinds get initial fields. Kinds 8 and 10 get a fresh lock object in
        // primary, as addListener and setFuture require. Kind 16 keeps requests in a weak-keyed
        // set, which does not keep them alive, plus a strong list. Any other kind leaves the
        // fields null and false.
        switch (type) {
            case 8:
                primary = new Object();
                break;
            case 10:
                primary = new Object();
                secondary = null;
                flag = false;
                break;
            case 12:
                secondary = AdExecutors.BACKGROUND;
                break;
            case 15:
                primary = new ArrayList();
                secondary = ux.b;
                flag = false;
                break;
            case 16:
                primary = Collections.newSetFromMap(new WeakHashMap());
                secondary = new ArrayList();
                break;
        }
    }

    /**
     * Kind 9 pairs the owner with a new, unattached registry for performAttach2, performRestore2
     * and performSave.
     */
    public ApiClient(StateOwner owner) {
        kind = 9;
        primary = owner;
        secondary = new StateRegistry();
    }

    public ApiClient(Context context, Handler handler, NoisyListener callback) {
        kind = 18;
        // The application context is stored so the receiver is registered against the app rather
        // than one activity. The receiver gets this instance.
        primary = context.getApplicationContext();
        secondary = new NoisyReceiver(this, handler, callback);
    }

    public ApiClient(Context context, int type) {
        kind = type;
        switch (type) {
            // Kind 11 puts a lock object only in secondary, which is the field release
            // synchronizes on. Kind 12 also starts background work on the shared executor with the
            // context.
            case 11:
                secondary = new Object();
                break;
            case 12:
                Executor executor = AdExecutors.BACKGROUND;
                secondary = executor;
                executor.execute(new zv(this, 6, context));
                break;
            // Any other kind stores the context in primary for the download, network, request-data
            // and ad methods.
            default:
                flag = false;
                primary = context;
                break;
        }
    }

    /**
     * Kind 3 feeds getConstructor: the map of registered entries, the flag that allows allocation
     * without a constructor, and the list passed to FilterChecks.
     */
    public ApiClient(Map map, boolean enabled, List list) {
        kind = 3;
        primary = map;
        flag = enabled;
        secondary = list;
    }

    public ApiClient(DataChannel channel) {
        kind = 6;
        primary = channel;
        secondary = new TypedSlot(23);
    }

    /**
     * Kind 4 is the transport listener. flag starts false until shutdown runs.
     */
    public ApiClient(Subchannel transport, TransportHandle state) {
        kind = 4;
        secondary = transport;
        flag = false;
        primary = state;
    }

    public ApiClient(SessionBinder binder, ControllerRecord state, boolean enabled) {
        kind = 2;
        secondary = binder;
        primary = state;
        flag = enabled;
    }

    /**
     * The ConstructorTag argument only tells this kind-1 overload apart from the kind-2 one. It is
     * not stored.
     */
    public ApiClient(SessionImpl session, ControllerRecord state, boolean enabled, ConstructorTag unused) {
        kind = 1;
        secondary = session;
        primary = state;
        flag = enabled;
    }

    public ApiClient(Object first) {
        kind = 5;
        primary = first;
        // first must be a DataSource.Factory, or the cast throws. It is also kept in primary.
        secondary = new DefaultSsChunkSource.Factory((DataSource.Factory) first);
    }

    // Kind 5: media3's DefaultSsChunkSource.Factory, held in secondary.
    @Override
    public SsChunkSource createChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, SsManifest manifest, int streamElementIndex,
            ExoTrackSelection trackSelection, TransferListener transferListener, CmcdConfiguration cmcdConfiguration) {
        // Passes every argument to the wrapped factory unchanged.
        return ((SsChunkSource.Factory) secondary).createChunkSource(manifestLoaderErrorThrower, manifest, streamElementIndex,
                trackSelection, transferListener, cmcdConfiguration);
    }

    @Override
    public SsChunkSource.Factory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction) {
        ((SsChunkSource.Factory) secondary).experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction);
        // Returns this instead of the wrapped factory, so chained calls keep this wrapper.
        return this;
    }

    @Override
    public Format getOutputTextFormat(Format sourceFormat) {
        // The wrapped factory decides the output text format.
        return ((SsChunkSource.Factory) secondary).getOutputTextFormat(sourceFormat);
    }
}
