/*
 * Serves as a single adapter class that fills many unrelated roles, chosen by kind, with the
 * role's object held in target. Each method casts target to the type its role expects, so calling
 * a method meant for another kind fails with a ClassCastException. Roles include a listener list,
 * an object pool, a keystore-backed AES key with string encryption, analytics session start and
 * timeout handling, ad overlay event logging, profile-install result logging, layout offset
 * helpers, JSON request body writing and plain forwarding to subscribers, content info and video
 * renderers. Constructors build or accept the target, and the int constructor creates a container
 * that depends on kind.
 */
package app.bandwidth;

import app.playback.DashDataSourceFactory;

import overlay.OverlayEventLogger;

import video.CommandReceiver;
import video.FirstFrameEvent;
import video.VideoRenderer;

import app.events.AppContext;
import measurement.DiagnosticListener;
import measurement.EventSink;
import app.events.MeasurementManager;
import app.events.PreferenceHolder;
import measurement.ReportingSink;
import measurement.ScheduledTask;
import measurement.SessionManager;
import measurement.SessionStatus;
import measurement.StatusMapper;
import measurement.VarargFunction;

import layout.ItemLayoutParams;
import layout.LayoutAccessor;
import layout.LayoutManager;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.e7_2;
import com.google.android.gms.internal.ads.i7_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import content.ContentInfoSource;
import errors.ErrorListener;
import reactive.Subscriber;
import disposable.Disposable;
import reporting.ReportSink;
import reporting.Digests;
import profiles.ClientCallback;
import resources.ResourceSource;
import adsclient.AdsSettings;
import app.settings.policy.ResourceCompat;
import crypto.Crypter;
import crypto.KeyStoreHelper;
import crypto.SdkInfo;
import util.Validator;
import dispatch.Controller;
import datasource.DataSourceFactoryBase;
import http.HttpDataSourceFactory;
import chunks.ChunkSourceFactoryImpl;
import accessibility.FrameInfo;
import accessibility.ResultCallbackV26;
import accessibility.ResultCallbackLegacy;
import pool.PoolEntry;
import sources.SourceSpec;
import text.TextViewDelegate;
import clip.ContentInfoBuilder;
import dialogs.QualityDialogHelper;
import threads.NamedThreadFactory;
import schedulers.Schedulers;
import checks.KotlinUtils;
import functions.FunctionHolder;

public class LoadingHelper implements ContentInfoSource, CommandReceiver, ErrorListener, DiagnosticListener, EventSink, LayoutAccessor, ReportSink, Subscriber, ClientCallback, ResourceSource {
    // Selects which role this instance plays; target is interpreted accordingly.
    public final int kind;

    /**
     * The role-specific object. Its type is fixed by whichever constructor ran, and the methods
     * rely on that pairing.
     */
    public Object target;

    /**
     * The caller must pass an object whose type matches what the chosen kind's methods cast target
     * to.
     */
    public LoadingHelper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only a string of exactly one character is mapped through StatusMapper. Null, empty or longer
     * input, for example "ab", gives UNINITIALIZED.
     */
    public static LoadingHelper fromString(String str) {
        SessionStatus status = !TextUtils.isEmpty(str) && str.length() <= 1 ? StatusMapper.fromChar(str.charAt(0)) : SessionStatus.UNINITIALIZED;
        return new LoadingHelper(8, status);
    }

    /**
     * A timed-out session sets the pending flag and starts a new tracker session. The last
     * activity time is always updated. startSession then runs whenever the flag is set, including
     * a flag left pending by checkForeground, and clears it.
     */
    public void refreshSession(long j) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkReady();
        sessionManager.checkNotReleased();
        if (sessionManager.getPrefs().isSessionTimedOut(j)) {
            sessionManager.getPrefs().sessionStarted.set(true);
            ((AppContext) sessionManager.context).getSessionTracker().startNewSession();
        }
        sessionManager.getPrefs().lastActivityTime.set(j);
        if (sessionManager.getPrefs().sessionStarted.get()) {
            startSession(j);
        }
    }

    /**
     * The message is kept only when the AdsSettings flag reads false. Known codes map to logged
     * events, 8157 clears the stored overlay state, the three failure codes are logged with the
     * code as text under "error", and any other code is ignored.
     */
    public void onAdOverlayEvent(dt event) {
        OverlayEventLogger overlayEventLogger = (OverlayEventLogger) this.target;
        String str = event.b;
        int i = event.a;
        if (!TextUtils.isEmpty(str)) {
            e7_2 flag = i7_2.za;
            if (!(Boolean) AdsSettings.instance.flags.read(flag)) {
                overlayEventLogger.lastMessage = str;
            }
        }
        switch (i) {
            case 8152:
                overlayEventLogger.logEvent("onLMDOverlayOpened", new HashMap<>());
                return;
            case 8153:
                overlayEventLogger.logEvent("onLMDOverlayClicked", new HashMap<>());
                return;
            case 8155:
                overlayEventLogger.logEvent("onLMDOverlayClose", new HashMap<>());
                return;
            case 8157:
                overlayEventLogger.lastMessage = null;
                overlayEventLogger.lastParams = null;
                overlayEventLogger.overlayOpen = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("error", String.valueOf(i));
                    overlayEventLogger.logEvent("onLMDOverlayFailedToOpen", hashMap);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void logClientError(String str, String str2, Bundle bundle) {
        MeasurementManager measurementManager = (MeasurementManager) this.target;
        AppContext appContext = measurementManager.context;
        if (!TextUtils.isEmpty(str)) {
            appContext.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        appContext.clock.getClass();
        measurementManager.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Does nothing unless analytics is enabled. The session id is the timestamp in whole seconds,
     * so 12345678 ms gives 12345. That id is set as the "_sid" property, stored as the start time
     * and sent with "_s". Clearing the pending flag stops refreshSession from starting the session
     * again. A stored referrer adds an "_ssr" event.
     */
    public void startSession(long j) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkReady();
        AppContext appContext = (AppContext) sessionManager.context;
        if (appContext.isAnalyticsEnabled()) {
            sessionManager.getPrefs().lastActivityTime.set(j);
            appContext.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            sessionManager.getLogger().info.logWithTime(elapsedRealtime, "Session started, time");
            long sessionId = j / 1000L;
            Long valueOf = sessionId;
            sessionManager.getEventLogger().setUserPropertyWithTime(j, valueOf, "auto", "_sid");
            sessionManager.getPrefs().sessionStartTime.set(sessionId);
            sessionManager.getPrefs().sessionStarted.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            sessionManager.getEventLogger().logEventWithTime(j, bundle, "auto", "_s");
            String value = sessionManager.getPrefs().referrer.getValue();
            if (!TextUtils.isEmpty(value)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", value);
                sessionManager.getEventLogger().logEventWithTime(j, bundle2, "auto", "_ssr");
            }
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public Object apply(Object obj) {
        return ((VarargFunction) ((FunctionHolder) this.target).function).apply(new Object[]{obj});
    }

    @Override
    public void onFinished() {
        ((Subscriber) this.target).onFinished();
    }

    @Override
    public void subscribe(Disposable disposable) {
        ((Subscriber) this.target).subscribe(disposable);
    }

    @Override
    public void onFirstFrameRendered() {
        VideoRenderer videoRenderer = (VideoRenderer) this.target;
        Validator.checkValid(videoRenderer.outputSurface);
        Controller controller = videoRenderer.eventDispatcher;
        Surface surface = videoRenderer.outputSurface;
        Handler handler = (Handler) controller.handler;
        if (handler != null) {
            handler.post(new FirstFrameEvent(controller, surface, SystemClock.elapsedRealtime()));
        }
        videoRenderer.renderedFirstFrame = true;
    }

    @Override
    public Object createDelegate() {
        DashDataSourceFactory dashDataSourceFactory = (DashDataSourceFactory) this.target;
        return new ChunkSourceFactoryImpl((DataSourceFactoryBase) dashDataSourceFactory.sourceFactory, (HttpDataSourceFactory) dashDataSourceFactory.httpFactory);
    }

    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        String encoded = Base64.encodeToString(body, 0);
        // Small bodies are written inline, larger ones only as a digest.
        if (length < 10000) {
            writer.name("body").value(encoded);
        } else {
            String digest = Digests.digest(encoded, "MD5");
            if (digest != null) {
                writer.name("bodydigest").value(digest);
            }
        }
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    @Override
    public void reportResponse(String str, int i, Throwable th2, byte[] bArr, Map map) {
        ((ReportingSink) this.target).report(str, i, th2, bArr, map);
    }

    @Override
    public int getLeftOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorRect.left - layoutParams.leftMargin;
    }

    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultCode(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onFrameDropped() {
        ((VideoRenderer) this.target).updateDroppedFrameCounters(0, 1);
    }

    @Override
    public int getChildCount() {
        return ((LayoutManager) this.target).count();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    public FrameInfo getFrame(int i) {
        return null;
    }

    @Override
    public int getFreeSpace() {
        LayoutManager layoutManager = (LayoutManager) this.target;
        return layoutManager.width - layoutManager.getPaddingEnd();
    }

    @Override
    public void onError(Throwable th2) {
        ((Subscriber) this.target).onFinished();
    }

    @Override
    public View getChildAt(int i) {
        return ((LayoutManager) this.target).getChildAt(i);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public int getRightOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorRect.right + layoutParams.rightMargin;
    }

    /**
     * Needs the kind 1 target key. On any failure it prints the stack trace and returns the
     * four-letter string "null", not a null reference.
     */
    public String encrypt(String str) {
        try {
            return new Crypter().encryptString(str, (SecretKey) this.target);
        } catch (Exception e8) {
            e8.printStackTrace();
            return "null";
        }
    }

    /**
     * On any failure it decrypts the literal string "null" with the same key, and whatever that
     * second call returns or throws reaches the caller.
     */
    public String decrypt(String str) {
        SecretKey secretKey = (SecretKey) this.target;
        try {
            return new Crypter().decryptString(str, secretKey);
        } catch (Exception unused) {
            return new Crypter().decryptString("null", secretKey);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    public FrameInfo getSlot(int i) {
        return null;
    }

    /**
     * The deque is locked so pooling works across threads. An empty pool allocates a new entry, so
     * acquire never returns null.
     */
    public PoolEntry acquire() {
        PoolEntry poll;
        synchronized (((ArrayDeque) this.target)) {
            poll = (PoolEntry) ((ArrayDeque) this.target).poll();
        }
        return poll == null ? new PoolEntry() : poll;
    }

    /**
     * The pool holds at most 10 entries. Entries released while it is full are not kept.
     */
    public void release(PoolEntry poolEntry) {
        synchronized (((ArrayDeque) this.target)) {
            try {
                if (((ArrayDeque) this.target).size() < 10) {
                    ((ArrayDeque) this.target).offer(poolEntry);
                }
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    public boolean onCommand(int i, int i5, Bundle bundle) {
        return false;
    }

    /**
     * Uses wall-clock time. A timed-out session is marked pending, but it starts only if the
     * process reports foreground importance (100). Otherwise the flag stays set for the next
     * refreshSession.
     */
    public void checkForeground() {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkReady();
        PreferenceHolder preferenceHolder = sessionManager.getPrefs();
        AppContext appContext = (AppContext) sessionManager.context;
        appContext.clock.getClass();
        if (preferenceHolder.isSessionTimedOut(System.currentTimeMillis())) {
            sessionManager.getPrefs().sessionStarted.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                sessionManager.getLogger().info.log("Detected application was in foreground");
                appContext.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Kind 1 sets target to an AES key under a fixed alias, loading it if present and creating it
     * otherwise. Any keystore failure is logged, and target may end up null.
     */
    public LoadingHelper(Context context) {
        this.kind = 1;
        KeyStoreHelper helper = new KeyStoreHelper(context);
        // Look for an existing key; API 18-22 also falls back to the file-based store.
        boolean hasKey;
        try {
            int sdkInt = SdkInfo.sdkInt;
            if (sdkInt < 18) {
                KeyStore legacyStore = helper.getLegacyStore();
                hasKey = legacyStore != null && legacyStore.isKeyEntry("onlinenstencrypt");
            } else if (sdkInt >= 23) {
                KeyStore androidKeyStore = helper.getAndroidKeyStore();
                hasKey = androidKeyStore != null && androidKeyStore.isKeyEntry("onlinenstencrypt");
            } else {
                KeyStore androidKeyStore = helper.getAndroidKeyStore();
                hasKey = androidKeyStore != null && androidKeyStore.isKeyEntry("onlinenstencrypt");
                if (!hasKey) {
                    KeyStore legacyStore = helper.getLegacyStore();
                    hasKey = legacyStore != null && legacyStore.isKeyEntry("onlinenstencrypt");
                }
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e8) {
            hasKey = false;
            ResourceCompat.logError(e8);
        }
        // Stays null if key generation fails, so later encrypt and decrypt calls get a null key.
        SecretKey secretKey = null;
        if (!hasKey) {
            // Below API 23, a 256-bit key is made in software and saved into the legacy file store
            // with the helper's password. From 23 on, the key is generated inside AndroidKeyStore
            // for encrypt and decrypt (purpose 3) with CBC and PKCS7 padding, so it is persisted
            // there under the alias.
            if (SdkInfo.sdkInt < 23) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(256);
                    SecretKey generateKey = keyGenerator.generateKey();
                    KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(generateKey);
                    KeyStore legacyStore = helper.getLegacyStore();
                    legacyStore.setEntry("onlinenstencrypt", secretKeyEntry, new KeyStore.PasswordProtection(null));
                    legacyStore.store(new FileOutputStream(helper.storeFile), helper.password);
                    secretKey = generateKey;
                } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException e10) {
                    ResourceCompat.logError(e10);
                }
            } else {
                try {
                    KeyGenerator keyGenerator2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator2.init(new KeyGenParameterSpec.Builder("onlinenstencrypt", 3).setKeySize(256).setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").build());
                    secretKey = keyGenerator2.generateKey();
                } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e11) {
                    ResourceCompat.logError(e11);
                }
            }
            this.target = secretKey;
            return;
        }
        // An existing key is read from the legacy store below API 23 and from AndroidKeyStore
        // otherwise.
        if (SdkInfo.sdkInt < 23) {
            try {
                secretKey = (SecretKey) helper.getLegacyStore().getKey("onlinenstencrypt", null);
            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableEntryException e12) {
                ResourceCompat.logError(e12);
            }
        } else {
            try {
                secretKey = (SecretKey) helper.getAndroidKeyStore().getKey("onlinenstencrypt", null);
            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableEntryException e13) {
                ResourceCompat.logError(e13);
            }
        }
        this.target = secretKey;
    }

    /**
     * Kind 22 keeps only the subscriber, which the forwarding methods pass calls to.
     */
    public LoadingHelper(SourceSpec sourceSpec, Subscriber subscriber) {
        this.kind = 22;
        this.target = subscriber;
    }

    /**
     * The kind picks the container. 5 is a scheduled task on the shared scheduler, 6 a
     * version-specific callback bound to this, 10 leaves target null, 19 a concurrent map, 29 the
     * pool deque used by acquire and release, and any other kind, such as 0 for listener lists, a
     * CopyOnWriteArrayList.
     */
    public LoadingHelper(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                {
                    KotlinUtils.checkNotNull(TimeUnit.MINUTES, "timeUnit");
                    ScheduledTask scheduledTask = new ScheduledTask(Schedulers.shared);
                    this.target = scheduledTask;
                    return;
                }
            case 6:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new ResultCallbackV26(this);
                } else {
                    this.target = new ResultCallbackLegacy(this);
                }
                return;
            case 10:
                return;
            case 19:
                this.target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            case 29:
                this.target = new ArrayDeque<>();
                return;
            default:
                this.target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    public LoadingHelper(TextView textView) {
        this.kind = 27;
        this.target = new TextViewDelegate(textView);
    }

    public LoadingHelper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 16;
        // API 25 and above use ContentInfoBuilder. Older versions use the QualityDialogHelper form
        // with argument 10.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoBuilder(uri, clipDescription, uri2);
        } else {
            this.target = new QualityDialogHelper(uri, clipDescription, uri2, 10);
        }
    }

    public LoadingHelper(NamedThreadFactory namedThreadFactory) {
        this.kind = 14;
        // No core threads and no upper bound. The SynchronousQueue hands each task straight to a
        // thread, so a task with no idle thread gets a new one, and idle threads stop after 60
        // seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), namedThreadFactory);
    }

    public LoadingHelper(ContentInfo contentInfo) {
        this.kind = 2;
        // getClass makes a null argument fail here with a NullPointerException rather than later.
        contentInfo.getClass();
        this.target = contentInfo;
    }
}
