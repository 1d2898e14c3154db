/*
 * Static helpers for an Android app. They resolve theme colors and attributes, probe image headers
 * over a stream that can be rewound, convert parcels and preference values into bundles, check
 * indexes and arguments, and keep request counters updated lock-free. A set of dialog builders all
 * share the static dialog field: each one replaces it with a new Dialog, picks a TV or handheld
 * layout, wires listeners, shows it and then sizes its window, and dismissDialog closes whichever
 * dialog the field holds last. The theme helpers feed each other: getDialogTheme relies on
 * isDarkTheme and getContrastColor, and createThemedContext relies on resolveResourceId and
 * getDialogTheme.
 */
package app.common;

import preconditions.PreconditionException;

import app.playback.ComponentRegistrar;
import app.playback.ConfirmListener;

import app.adapters.OptionAdapter;

import app.settings.listeners.ClickDispatcher;

import app.settings.policy.ResourceCompat;

import app.ui.listener.ActionCallback;
import app.ui.listener.ActionClickListener;
import app.ui.listener.ActionListener;
import app.ui.listener.ChoiceCallback;
import app.ui.listener.ChoiceClickListener;
import app.ui.listener.CloseCallback;
import app.ui.listener.CloseClickListener;
import app.ui.listener.DelegateClickListener;
import app.ui.listener.FinishOrOpenClickListener;
import app.ui.listener.IndexCallback;
import app.ui.listener.KeyCancelListener;
import app.ui.listener.RefreshClickListener;
import app.ui.listener.ResetClickListener;

import client.ClientCallbacks;

import http.Protocol;

import adsclient.AdsSettings;

import text.MessageFormatter;

import app.versioning.LibraryVersion;

import app.playback2.MediaPlayer;
import app.playback2.PlaybackSession;

import pool.ByteArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.cast.framework.media.internal.ResourceProvider;
import com.google.android.gms.internal.ads.Li;
import com.google.android.gms.internal.ads.Ts;
import com.google.android.gms.internal.ads.Us;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.qt;
import com.selrotra.br.R;

import stream.RewindableStream;

import colors.ColorResolver;
import contrast.ContrastUtils;
import tint.DrawableTint;
import base.BaseActivity;
import prefs.PrefsProvider;
import tasks.TaskAwaiter;
import config.AppConfig;
import components.ComponentBuilder;
import registry.Component;
import registry.ComponentFactory;
import registry.Dependency;
import androidx.recyclerview.widget.DefaultItemAnimator;
import parsers.ImageTypeParser;
import app.adsupport.JsonLogger;
import monitor.Diagnostics;
import reporting.ErrorReporter;
import intrinsics.KotlinUtils;
import notifications.NotificationOptions;
import app.support.CatchUpHolder;
import support.ClassLoaderProvider;
import util.ToastUtils;
import options.ClientOptions;
import coroutines.ContextElement;
import coroutines.ContextKey;
import coroutines.ContextMinus;
import coroutines.EmptyContext;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;
import connection.GmsClient;
import session.SessionToken;
import delegation.DetailsHolder;
import delegation.NotificationDelegate;

import app.image.ImageLoader;
import app.image.ImageRequest;
import app.ui.DialogStyler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.versionedparcelable.ParcelImpl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so only subclasses can be created; they must supply the abstract hooks at the bottom
 * and may override buildClient, while every static helper is called directly on the class.
 */
public abstract class AppUtils implements ClientCallbacks {
    /**
     * Shared by every show method and by dismissDialog. Each show method overwrites it, so it
     * refers only to the most recently built dialog, and dismissDialog reaches only that one.
     */
    public static Dialog dialog;
    /**
     * Cache for getPreferences, filled on first successful call and read under the lock on
     * SharedPreferences.class.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * Chooses a foreground color for text drawn on the theme's colorPrimary: white when white
     * reaches a contrast ratio of at least 3 against it, otherwise the fixed dark value
     * 0xDE000000, which getDialogTheme compares against to pick a DarkText dialog style.
     */
    public static int getContrastColor(Context context) {
        // Example: a primary color giving a ratio of 4.5 against white passes the threshold of 3
        // and yields white, while a pale primary giving 1.8 yields the dark value.
        double contrastWithWhite = ContrastUtils.calculateContrast(Color.WHITE, resolveColor(context, R.attr.colorPrimary));
        double minContrastRatio = 3;
        if (contrastWithWhite >= minContrastRatio) {
            return Color.WHITE;
        } else {
            return 0xDE000000;
        }
    }

    /**
     * True only when the theme defines the isDarkTheme attribute and its resolved data is nonzero;
     * a theme without the attribute counts as light.
     */
    public static boolean isDarkTheme(Context context) {
        TypedValue typedValue = new TypedValue();
        // The resolveRefs flag set to true follows attribute references to the final value before
        // data is tested, and the && short-circuits so data is never read from an unresolved
        // value.
        return context.getTheme().resolveAttribute(R.attr.isDarkTheme, typedValue, true) && typedValue.data != 0;
    }

    /**
     * Reads the theme's disabledAlpha as a float; 0.5 is returned when the theme does not define
     * it.
     */
    public static float getDisabledAlpha(Context context) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true)) {
            return typedValue.getFloat();
        } else {
            return 0.5f;
        }
    }

    /**
     * A color attribute can point to a color resource or hold an inline color; the resource id
     * decides which. The boolean from resolveAttribute is ignored, so an attribute the theme lacks
     * leaves resourceId and data at their default 0 and the method returns 0.
     */
    public static int resolveColor(Context context, int colorAttr) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, tv, true);

        // A nonzero resourceId means the attribute referenced a color resource (possibly a state
        // list), which must be loaded through Resources instead of read from data.
        if (tv.resourceId != 0) {
            return context.getResources().getColor(tv.resourceId);
        } else {
            return tv.data;
        }
    }

    /**
     * Returns the resource id a theme attribute points to, or 0 when the theme does not resolve
     * it; createThemedContext treats 0 as "attribute absent".
     */
    public static int resolveResourceId(Context context, int resId) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(resId, tv, true)) {
            return tv.resourceId;
        } else {
            return 0;
        }
    }

    /**
     * Loads the drawable named by a theme attribute and tints it with icon_tint_dark only under a
     * dark theme; under a light theme the drawable comes back with its own colors.
     */
    public static Drawable getTintedDrawable(Context context, int attribute) {
        int[] attrs = new int[]{attribute};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        // The default 0 is what a missing attribute yields, and it is passed on to
        // ResourceCompat.getDrawable unchanged.
        int iconResID = ta.getResourceId(0, 0);
        Drawable drawable = ResourceCompat.getDrawable(context, iconResID);
        if (isDarkTheme(context)) {
            DrawableTint.setTint(drawable,
                    ColorResolver.getColor(context, R.color.icon_tint_dark));
        }
        // The TypedArray is recycled only after its value has been read and the drawable loaded;
        // it must not be used after this call.
        ta.recycle();
        return drawable;
    }

    /**
     * Asks each parser in list order for the orientation and returns the first answer other than
     * -1. A null stream, an empty list or parsers that all answer -1 give -1.
     */
    public static int getOrientation(List<ImageTypeParser> parsers, InputStream is, ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // mark and reset are needed to rewind between parsers, so a stream without mark support is
        // wrapped in a RewindableStream that buffers through the shared byte pool.
        if (!is.markSupported()) {
            is = new RewindableStream(is, byteArrayPool);
        }

        // 5 MB read limit for the header parsers
        is.mark(5242880);
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageTypeParser parser = parsers.get(i);
            int orientation;
            // The finally block rewinds even when a parser throws, so the stream sits back at the
            // mark when the exception leaves. On a normal return every parser starts at the same
            // position; for example, after one parser reads 30 bytes and answers -1, reset returns
            // to byte 0 for the next.
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                is.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same probing loop as getOrientation, with UNKNOWN instead of -1 as the "no answer" value:
     * the first parser that recognizes the header decides the type.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageTypeParser> parsers, InputStream is, ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RewindableStream(is, byteArrayPool);
        }

        // 5 MB read limit for the header parsers
        is.mark(5242880);
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageTypeParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            // Rewinding in finally keeps each parser's read from shifting the start position seen
            // by the next one, whether getType returns or throws.
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Pulls the nested token bundle out of the given bundle, expects a ParcelImpl stored under "a"
     * and returns its versioned parcel. A missing token bundle, a wrong entry type or any
     * RuntimeException while unparcelling all end in null.
     */
    public static SessionToken getSessionToken(Bundle bundle) {
        try {
            Bundle tokenBundle = bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (tokenBundle != null) {
                // The class loader must be set before getParcelable so the bundle can instantiate
                // ParcelImpl from this app's classes when it unmarshals.
                tokenBundle.setClassLoader(AppUtils.class.getClassLoader());
                Parcelable parcelable = tokenBundle.getParcelable("a");
                if (parcelable instanceof ParcelImpl) {
                    return ((ParcelImpl) parcelable).getVersionedParcel();
                }
                // Thrown only to be caught just below; it turns a null or foreign entry under "a"
                // into the null result.
                throw new IllegalArgumentException("Invalid parcel");
            }
        } catch (RuntimeException e) {
            // An unreadable token yields null
        }
        return null;
    }

    /**
     * Does nothing once the "proxy_notification_initialized" preference is true. Otherwise it
     * reads the delegation switch from the manifest meta-data, defaulting to enabled, and on
     * Android Q and newer hands it to a NotificationDelegate; on older versions it only calls
     * ResourceCompat.completedWith(null).
     */
    public static void initProxyNotification(Context context) {
        SharedPreferences firebaseNotificationPreference = ToastUtils.getPreferences(context);
        if (firebaseNotificationPreference.getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        boolean delegationEnabled = true;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    // containsKey is checked first because getBoolean on an absent key returns
                    // false, which would disable delegation instead of keeping the default true.
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled =
                                applicationInfo.metaData.getBoolean(
                                        "firebase_messaging_notification_delegation_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Missing package info keeps delegation enabled
        }
        // Q is API level 29; below it the delegate is never created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final NotificationOptions options = new NotificationOptions();
            NotificationDelegate notificationDelegate = new NotificationDelegate(context, delegationEnabled, options);
            notificationDelegate.run();
        } else {
            ResourceCompat.completedWith(null);
        }
    }

    /**
     * Two tests pick one of four styles. For example, a dark theme whose colorPrimary gives white
     * a contrast under 3 gets DialogTheme_Dark_DarkText, and a light theme with a dark primary
     * gets DialogTheme_Light.
     */
    public static int getDialogTheme(Context context) {
        if (isDarkTheme(context)) {
            if (getContrastColor(context) == 0xDE000000) {
                return R.style.DialogTheme_Dark_DarkText;
            }
            return R.style.DialogTheme_Dark;
        } else {
            if (getContrastColor(context) == 0xDE000000) {
                return R.style.DialogTheme_Light_DarkText;
            }
            return R.style.DialogTheme_Light;
        }
    }

    /**
     * Removes a key from a single-element context: when the element's own key equals the given key
     * the result is the empty context, otherwise the element is returned unchanged. The key is
     * checked for null first; the element itself is not.
     */
    public static ContextMinus minusKey(ContextElement contextElement, ContextKey key) {
        KotlinUtils.checkNotNull(key, "key");
        return KotlinUtils.areEqual(contextElement.getKey(), key) ? EmptyContext.instance : contextElement;
    }

    /**
     * Subtracts n delivered items from an outstanding request count without locking. A count of
     * Long.MAX_VALUE is never decremented. Delivering more than requested reports an error and
     * clamps to 0; for example, count 5 and n 7 give -2, report "More produced than requested: -2"
     * and store 0.
     */
    public static void addProduced(AtomicLong missedRequested, long n) {
        for (; ; ) {
            long requestCount = missedRequested.get();
            if (requestCount == Long.MAX_VALUE) {
                // Long.MAX_VALUE marks an unbounded request
                return;
            }
            long update = requestCount - n;
            if (update < 0) {
                ErrorReporter.onError(
                        new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
            // A failed compareAndSet means another thread changed the count between get and set;
            // the loop rereads it and recomputes, so no update is lost.
            if (missedRequested.compareAndSet(requestCount, update)) {
                break;
            }
        }
    }

    /**
     * Tints only indeterminate bars; determinate bars return untouched. SRC_IN replaces the
     * drawable's color while keeping its alpha shape, using the dark or light progress tint chosen
     * by isDarkTheme.
     */
    public static void tintIndeterminate(Context context, final ProgressBar progressBar) {
        if (!progressBar.isIndeterminate()) {
            return;
        }
        final int color =
                ColorResolver.getColor(
                        context,
                        isDarkTheme(context) ? R.color.progress_tint_dark : R.color.progress_tint_light);
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Valid element indexes run from 0 up to size - 1. Example: index 3 with size 3 throws
     * IndexOutOfBoundsException "index (3) must be less than size (3)". A negative index is
     * reported before the size is checked; a negative size with a nonnegative index throws
     * IllegalArgumentException instead.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index < 0) {
            message = ToastUtils.format("%s (%s) must not be negative", "index", index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else { // index >= size
            message = ToastUtils.format("%s (%s) must be less than size (%s)", "index", index, size);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The argument order is message value, template, condition. Only a false condition formats the
     * template with the value and throws a PreconditionException, passing 0 as its second
     * argument.
     */
    public static void checkArgument(Object errorMessage, String errorMessageTemplate, boolean b) {
        if (!b) {
            throw new PreconditionException(MessageFormatter.format(errorMessageTemplate, errorMessage), 0);
        }
    }

    /**
     * Calls the static findResourceByName of ResourceProvider by reflection and unboxes its
     * Integer. A missing method, an access failure, an exception inside the method or a null
     * result all give 0, the same "no resource" value resolveResourceId uses.
     */
    public static int getResourceIdByName(String name) {
        try {
            // Reading the field initializes the provider class before the lookup
            Map resources = ResourceProvider.a;
            Integer resourceId = (Integer) ResourceProvider.class.getMethod("findResourceByName", String.class)
                    .invoke(null, name);
            if (resourceId != null) {
                return resourceId;
            }
        } catch (NoSuchMethodException | IllegalAccessException |
                 InvocationTargetException e) {
            // Lookup failures fall back to 0
        }
        return 0;
    }

    /**
     * Lazy holder: the first caller blocks in TaskAwaiter.await until the PrefsProvider task
     * yields the preferences, and later callers get the cached instance. If await throws, the
     * exception propagates and the field stays null, so the next call tries again.
     */
    public static SharedPreferences getPreferences(Context context) throws Exception {
        synchronized (SharedPreferences.class) {
            if (sharedPreferences == null) {
                sharedPreferences = (SharedPreferences) TaskAwaiter.await(new PrefsProvider(0, context));
            }
            return sharedPreferences;
        }
    }

    /**
     * Copies selected preference values into a Bundle according to a JSON array in which each
     * object gives a bundle key in bk, a preference location in sk and a type code in type. A null
     * or empty string or invalid JSON yields the shared Bundle.EMPTY, which is immutable, so
     * callers must not put into it.
     */
    public static Bundle jsonToBundle(Context context, String bundleKeyStr) {
        JSONArray jsonArray = null;

        if (!TextUtils.isEmpty(bundleKeyStr)) {
            try {
                jsonArray = new JSONArray(bundleKeyStr);
            } catch (JSONException e) {
                JsonLogger.error("JSON parsing error", e);
            }
        }
        if (jsonArray == null) {
            return Bundle.EMPTY;
        }

        Bundle bundle = new Bundle();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            String bk = obj.optString("bk");
            String sk = obj.optString("sk");
            // A missing type defaults to -1, which maps to the unsupported code 0 below and makes
            // the entry be skipped.
            int type = obj.optInt("type", -1);

            // 1 = string, 2 = number, 3 = boolean; 0 marks an unsupported type
            int valueType;
            // JSON type codes 0, 1 and 2 shift to the internal codes 1, 2 and 3 used by the
            // switch; for example, a JSON type 1 becomes 2 and accepts Integer, Long or Float
            // values.
            if (type == 0) {
                valueType = 1;
            } else if (type == 1) {
                valueType = 2;
            } else if (type == 2) {
                valueType = 3;
            } else {
                valueType = 0;
            }

            // Entries lacking bk or sk, or with an unsupported type, are skipped without an error.
            if (TextUtils.isEmpty(bk) || TextUtils.isEmpty(sk) || valueType == 0) {
                continue;
            }

            // The list derived from sk selects the store: one element names a key in the default
            // preferences, two elements name a preferences file and a key, and any other count
            // skips the entry.
            List<String> sharedPrefsKeys = Li.V(new qt('/')).z0(sk);
            String prefKey = null;
            SharedPreferences sharedPref = null;

            if (sharedPrefsKeys.size() > 2 || sharedPrefsKeys.isEmpty()) {
                continue;
            } else if (sharedPrefsKeys.size() == 1) {
                sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                prefKey = sharedPrefsKeys.get(0);
            } else {
                sharedPref = context.getSharedPreferences(sharedPrefsKeys.get(0), Context.MODE_PRIVATE);
                prefKey = sharedPrefsKeys.get(1);
            }

            // getAll() returns the raw stored object, so the instanceof checks below decide the
            // copy. A stored type that does not match the requested one is skipped silently; for
            // example, type code 2 asks for a boolean and ignores a stored string "true".
            Object o = sharedPref.getAll().get(prefKey);
            if (o != null) {
                switch (valueType) {
                    case 1:
                        if (o instanceof String) {
                            bundle.putString(bk, (String) o);
                        }
                        break;
                    // Numbers are copied with their stored width, so an Integer preference becomes
                    // an int entry and a Long becomes a long entry under the same bundle key.
                    case 2:
                        if (o instanceof Integer) {
                            bundle.putInt(bk, (Integer) o);
                        } else if (o instanceof Long) {
                            bundle.putLong(bk, (Long) o);
                        } else if (o instanceof Float) {
                            bundle.putFloat(bk, (Float) o);
                        }
                        break;
                    case 3:
                        if (o instanceof Boolean) {
                            bundle.putBoolean(bk, (Boolean) o);
                        }
                        break;
                }
            }
        }
        return bundle;
    }

    /**
     * Unlike checkElementIndex, this accepts index == size, the position just after the last
     * element. Example: index 4 with size 4 passes, while index 5 throws "index (5) must not be
     * greater than size (4)".
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(formatIndexMessage("index", index, size));
        }
    }

    /**
     * A range is valid when 0 ≤ start ≤ end ≤ size, and the message names the first bound that
     * fails. Examples with size 5: start 2 and end 1 give "end index (1) must not be less than
     * start index (2)"; start 6 and end 7 give "start index (6) must not be greater than size
     * (5)".
     */
    public static void checkRangeIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = formatIndexMessage("start index", start, size);
            } else if (end < 0 || end > size) {
                message = formatIndexMessage("end index", end, size);
            } else {
                // end < start
                message = ToastUtils.format("end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Sets every slot from i up to length - 1 to null; when i ≥ length nothing changes. The array
     * is null-checked first, and a length beyond the array's size throws
     * ArrayIndexOutOfBoundsException partway through.
     */
    public static final void fillNulls(int i, int length, Object[] objects) {
        KotlinUtils.checkNotNull(objects, "<this>");
        while (i < length) {
            objects[i] = null;
            i++;
        }
    }

    /**
     * Only builds the message text; callers decide that the index is out of range. For a
     * nonnegative index it assumes the index exceeded size, and a negative size throws
     * IllegalArgumentException instead of returning a message.
     */
    public static String formatIndexMessage(String indexDesc, int index, int size) {
        if (index < 0) {
            return ToastUtils.format("%s (%s) must not be negative", indexDesc, index);
        } else {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            return ToastUtils.format("%s (%s) must not be greater than size (%s)", indexDesc, index, size);
        }
    }

    /**
     * Every step is gated by a boolean flag read from AdsSettings.instance.flags. The B5 flag,
     * plus a non-null context, allows deleting the "OfflineUpload.db" database. The calls on Ts
     * and Us always run, and the J2 and K2 flags add calls with the two paidv2 keys. An
     * IOException is reported under "clearStorageOnIdlessMode" and not rethrown.
     */
    public static void clearStorage(Context applicationContext) {
        if (((Boolean) AdsSettings.instance.flags.get(i7_2.B5)) && applicationContext != null) {
            applicationContext.deleteDatabase("OfflineUpload.db");
        }

        try {
            Ts ts = Ts.f(applicationContext);
            Us us = Us.g(applicationContext);

            ts.g();
            // This call runs while holding the lock on the Ts class, so it is serialized with any
            // other code that synchronizes on that class.
            synchronized (Ts.class) {
                ts.d(true);
            }
            us.h();

            if (((Boolean) AdsSettings.instance.flags.get(i7_2.J2)).booleanValue()) {
                us.f.e("paidv2_publisher_option");
            }
            if (((Boolean) AdsSettings.instance.flags.get(i7_2.K2)).booleanValue()) {
                us.f.e("paidv2_user_option");
            }
        } catch (IOException e) {
            Diagnostics.instance.reporter.report("clearStorageOnIdlessMode", e);
        }
    }

    /**
     * Despite its name, this builds a delete confirmation: delete icon, text_delete message and a
     * Delete button that forwards to the listener through RefreshClickListener, with 0 on TV and 1
     * on handheld. The numbers passed to ResetClickListener differ at every call site in this
     * class, covering 0 to 19.
     */
    public static void showRetryDialog(Context context, final ConfirmListener listener) {
        boolean isTV = utils.AppUtils.isTv(context);
        // Clearing the field only drops the reference; after the new dialog is assigned,
        // dismissDialog reaches only the new one.
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }
        AppUtils.dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or Android rejects the feature
        // request at runtime.
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTV) {
            AppUtils.dialog.setContentView(R.layout.dialog_app_tv);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_delete);
            ((TextView) AppUtils.dialog.findViewById(R.id.tv_dialog_tv_content)).setText(R.string.text_delete);

            TextView btnOk = AppUtils.dialog.findViewById(R.id.tv_dialog_tv_yes);
            btnOk.setText(R.string.delete);
            btnOk.setOnClickListener(new RefreshClickListener(listener, 0));

            TextView btnCancel = AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no);
            btnCancel.setText(R.string.cancel);
            btnCancel.setOnClickListener(new ResetClickListener(14));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            // The animation style goes into the window attributes before show, so it is in place
            // when the window is added.
            AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
            AppUtils.dialog.show();
            // Focus is requested after show, once the view is attached; on a TV remote the cursor
            // therefore starts on Cancel, not on Delete.
            AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no).requestFocus();
        } else {
            AppUtils.dialog.setContentView(R.layout.dialog_app);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_delete);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.delete);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_content)).setText(R.string.text_delete);

            AppUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new ResetClickListener(15));

            TextView btnCancel = AppUtils.dialog.findViewById(R.id.dialog_second_option_text);
            btnCancel.setText(R.string.cancel);
            btnCancel.setOnClickListener(new ResetClickListener(16));

            TextView btnOk = AppUtils.dialog.findViewById(R.id.dialog_third_option_text);
            btnOk.setText(R.string.delete);
            btnOk.setOnClickListener(new RefreshClickListener(listener, 1));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;
            AppUtils.dialog.show();
        }
        // After show the window is checked for null and set to -1 (MATCH_PARENT) width and -2
        // (WRAP_CONTENT) height, so the dialog spans the screen horizontally and fits its content
        // vertically.
        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Fills an info dialog from the player's video format and its session's audio format; a null
     * player returns without building or replacing the dialog. With isLinear the video block omits
     * bitrate and frame rate.
     */
    public static void showVideoInfoDialog(Activity activity, MediaPlayer mediaPlayer, boolean isLinear) {
        if (mediaPlayer == null) {
            return;
        }
        PlaybackSession playbackSession = mediaPlayer.session;
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }
        AppUtils.dialog = new Dialog(activity);
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUtils.dialog.setContentView(R.layout.dialog_video_info);
        AppUtils.dialog.findViewById(R.id.iv_close).setOnClickListener(new ResetClickListener(4));
        AppUtils.dialog.findViewById(R.id.iv_info_close).setOnClickListener(new ResetClickListener(5));

        String videoInfo;
        if (mediaPlayer.getVideoFormat() != null) {
            int width = mediaPlayer.getVideoFormat().width;
            int height = mediaPlayer.getVideoFormat().height;
            int bitrate = mediaPlayer.getVideoFormat().bitrate;
            float frameRate = mediaPlayer.getVideoFormat().frameRate;

            // The "#.#" pattern keeps at most one decimal place, rounding half-even: 29.97 becomes
            // "30", 23.976 becomes "24" and 59.94 becomes "59.9".
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            String stringFrameRate = decimalFormat.format(frameRate);

            // The quality label is derived from the height alone, so two formats with equal height
            // get the same label whatever their width.
            String qualityString = utils.AppUtils.getQualityName(height);

            if (isLinear) {
                videoInfo = "Video Quality: " + qualityString + "\n\n" +
                        "Video Width: " + width + "\n\n" +
                        "Video Height: " + height + "\n";
            } else {
                videoInfo = "Video Quality: " + qualityString + "\n\n" +
                        "Video Width: " + width + "\n\n" +
                        "Video Height: " + height + "\n\n" +
                        "Video Bitrate: " + bitrate + "\n\n" +
                        "Video Frame Rate: " + stringFrameRate + "\n";
            }
        } else {
            // With no video format only placeholder text is shown; the audio block below is still
            // read independently.
            videoInfo = "Video Quality : Unknown resolution\n\n" +
                    "Video Width: N/A\n\n" +
                    "Video Height: N/A\n";
        }

        ((TextView) AppUtils.dialog.findViewById(R.id.tv_info_video)).setText(videoInfo);

        // Every read of playbackSession.audioFormat here is preceded by the pair of verifyThread
        // calls on player and session; keep that pairing when adding more reads.
        mediaPlayer.verifyThread();
        playbackSession.verifyThread();
        String audioInfo;
        if (playbackSession.audioFormat != null) {
            mediaPlayer.verifyThread();
            playbackSession.verifyThread();
            int sampleRate = playbackSession.audioFormat.sampleRate;
            mediaPlayer.verifyThread();
            playbackSession.verifyThread();
            int channels = playbackSession.audioFormat.channelCount;
            mediaPlayer.verifyThread();
            playbackSession.verifyThread();
            String audioMimeType = playbackSession.audioFormat.sampleMimeType;

            String audioTypeName;
            if (audioMimeType == null) {
                audioTypeName = "N/A";
            } else {
                // Maps a MIME type to a short display name; the table also names subtitle and text
                // types. Any type not listed falls back to the raw MIME string, for example
                // "audio/mp4a-latm" shows "AAC" while "audio/x-foo" shows "audio/x-foo".
                audioTypeName = switch (audioMimeType) {
                    case "audio/vnd.dts" -> "DTS";
                    case "audio/mpeg-L2" -> "MP2";
                    case "audio/mpeg" -> "MP3";
                    case "audio/3gpp" -> "AMR-NB";
                    case "audio/amr-wb" -> "AMR-WB";
                    case "audio/vnd.dts.hd" -> "DTS-HD";
                    case "audio/vnd.dts.hd;profile=lbr" -> "DTS Express";
                    case "audio/eac3-joc" -> "E-AC-3-JOC";
                    case "audio/eac3" -> "E-AC-3";
                    case "audio/ac3" -> "AC-3";
                    case "audio/ac4" -> "AC-4";
                    case "audio/true-hd" -> "TrueHD";
                    case "audio/flac" -> "FLAC";
                    case "audio/alac" -> "ALAC";
                    case "audio/wav" -> "WAV";
                    case "audio/vorbis" -> "Vorbis";
                    case "audio/mp4a-latm" -> "AAC";
                    case "audio/amr" -> "AMR";
                    case "audio/opus" -> "Opus";
                    case "application/dvbsubs" -> "DVB";
                    case "application/pgs" -> "PGS";
                    case "text/vtt" -> "VTT";
                    case "text/x-ssa" -> "SSA";
                    case "application/x-subrip" -> "SRT";
                    case "application/ttml+xml" -> "TTML";
                    case "application/x-quicktime-tx3g" -> "TX3G";
                    default -> audioMimeType;
                };
            }

            // The raw MIME type is printed beside the display name, so a type that is null here
            // shows "null" while its Audio Type shows "N/A".
            audioInfo = "Audio Sample Rate: " + sampleRate + "\n\n" +
                    "Audio Channels: " + channels + "\n\n" +
                    "Audio Type: " + audioTypeName + "\n\n" +
                    "Audio MIME Type: " + audioMimeType + "\n";
        } else {
            audioInfo = "Audio Sample Rate: N/A\n\n" +
                    "Audio Channels: N/A\n\n" +
                    "Audio Type: N/A\n\n" +
                    "Audio MIME Type: N/A\n";
        }

        ((TextView) AppUtils.dialog.findViewById(R.id.tv_info_audio)).setText(audioInfo);

        DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
        AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
        AppUtils.dialog.show();

        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Builds a refresh confirmation with Yes and No. Yes passes both the listener and the url to
     * DelegateClickListener, with 0 on TV and 1 on handheld; No and close go to
     * ResetClickListener.
     */
    public static void showTextDialog(Activity activity, String url, final ActionListener listener) {
        boolean isTV = utils.AppUtils.isTv(activity);
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }
        AppUtils.dialog = new Dialog(activity);
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTV) {
            AppUtils.dialog.setContentView(R.layout.dialog_app_tv);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_refresh);
            ((TextView) AppUtils.dialog.findViewById(R.id.tv_dialog_tv_content)).setText(R.string.text_refresh);

            TextView btnOk = AppUtils.dialog.findViewById(R.id.tv_dialog_tv_yes);
            btnOk.setText(R.string.yes);
            btnOk.setOnClickListener(new DelegateClickListener(listener, url, 0));

            TextView btnCancel = AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no);
            btnCancel.setText(R.string.no);
            btnCancel.setOnClickListener(new ResetClickListener(6));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
            AppUtils.dialog.show();
            // Focus starts on No on TV, so pressing select right away does not confirm the
            // refresh.
            AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no).requestFocus();
        } else {
            AppUtils.dialog.setContentView(R.layout.dialog_app);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_refresh);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.refresh);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_content)).setText(R.string.text_refresh);

            AppUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new ResetClickListener(7));

            TextView btnCancel = AppUtils.dialog.findViewById(R.id.dialog_second_option_text);
            btnCancel.setText(R.string.no);
            btnCancel.setOnClickListener(new ResetClickListener(8));

            TextView btnOk = AppUtils.dialog.findViewById(R.id.dialog_third_option_text);
            btnOk.setText(R.string.yes);
            btnOk.setOnClickListener(new DelegateClickListener(listener, url, 1));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;
            AppUtils.dialog.show();
        }
        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * By its contents this is an exit confirmation. The TV branch sets no icon or text and relies
     * on what dialog_app_tv holds, while the handheld branch fills the exit icon, title and
     * message. Confirming goes to FinishOrOpenClickListener with 2 on TV and 0 on handheld.
     */
    public static void showPermissionDialog(Activity activity) {
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }
        boolean isTV = utils.AppUtils.isTv(activity);
        AppUtils.dialog = new Dialog(activity);
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTV) {
            AppUtils.dialog.setContentView(R.layout.dialog_app_tv);
            AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no).setOnClickListener(new ResetClickListener(17));
            AppUtils.dialog.findViewById(R.id.tv_dialog_tv_yes).setOnClickListener(new FinishOrOpenClickListener(activity, 2));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
            AppUtils.dialog.show();
            AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no).requestFocus();
        } else {
            AppUtils.dialog.setContentView(R.layout.dialog_app);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout))
                    .setImageResource(R.drawable.ic_dialog_exit);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.exit);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_content))
                    .setText(R.string.text_exit);
            AppUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new ResetClickListener(18));
            AppUtils.dialog.findViewById(R.id.dialog_second_option_text).setOnClickListener(new ResetClickListener(19));
            AppUtils.dialog.findViewById(R.id.dialog_third_option_text).setOnClickListener(new FinishOrOpenClickListener(activity, 0));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations
                    = R.style.DialogAnimation_Slide;
            AppUtils.dialog.show();
        }
        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Builds a download-data confirmation. Yes forwards to the ActionCallback through
     * ActionClickListener, with 0 on TV and 1 on handheld; No and close use their own
     * ResetClickListener numbers.
     */
    public static void showDownloadDialog(BaseActivity activity, final ActionCallback listener) {
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }
        boolean isTV = utils.AppUtils.isTv(activity);
        AppUtils.dialog = new Dialog(activity);
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTV) {
            AppUtils.dialog.setContentView(R.layout.dialog_app_tv);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_download);
            ((TextView) AppUtils.dialog.findViewById(R.id.tv_dialog_tv_content)).setText(R.string.download_data_message);

            TextView btnOk = AppUtils.dialog.findViewById(R.id.tv_dialog_tv_yes);
            btnOk.setText(R.string.yes);
            btnOk.setOnClickListener(new ActionClickListener(listener, 0));

            TextView btnCancel = AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no);
            btnCancel.setText(R.string.no);
            btnCancel.setOnClickListener(new ResetClickListener(9));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
            AppUtils.dialog.show();
            AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no).requestFocus();
        } else {
            AppUtils.dialog.setContentView(R.layout.dialog_app);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_download);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.download_data);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_content)).setText(R.string.download_data_message);
            AppUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new ResetClickListener(10));
            TextView btnCancel = AppUtils.dialog.findViewById(R.id.dialog_second_option_text);
            btnCancel.setText(R.string.no);
            btnCancel.setOnClickListener(new ResetClickListener(11));
            TextView btnOk = AppUtils.dialog.findViewById(R.id.dialog_third_option_text);
            btnOk.setText(R.string.yes);
            btnOk.setOnClickListener(new ActionClickListener(listener, 1));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations
                    = R.style.DialogAnimation_Slide;
            AppUtils.dialog.show();
        }
        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Its strings make it a logout confirmation. Yes reaches the CloseCallback through
     * CloseClickListener, with 0 on TV and 1 on handheld; focus starts on No on TV.
     */
    public static void showSubscribeDialog(Activity activity, final CloseCallback listener) {
        boolean isTV = utils.AppUtils.isTv(activity);
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }
        AppUtils.dialog = new Dialog(activity);
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTV) {
            AppUtils.dialog.setContentView(R.layout.dialog_app_tv);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_exit);
            ((TextView) AppUtils.dialog.findViewById(R.id.tv_dialog_tv_content)).setText(R.string.text_logout);

            TextView btnOk = AppUtils.dialog.findViewById(R.id.tv_dialog_tv_yes);
            btnOk.setText(R.string.yes);
            btnOk.setOnClickListener(new CloseClickListener(listener, 0));

            TextView btnCancel = AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no);
            btnCancel.setText(R.string.no);
            btnCancel.setOnClickListener(new ResetClickListener(0));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
            AppUtils.dialog.show();
            AppUtils.dialog.findViewById(R.id.tv_dialog_tv_no).requestFocus();
        } else {
            AppUtils.dialog.setContentView(R.layout.dialog_app);
            ((ImageView) AppUtils.dialog.findViewById(R.id.dialog_icon_layout)).setImageResource(R.drawable.ic_dialog_exit);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_title)).setText(R.string.logout);
            ((TextView) AppUtils.dialog.findViewById(R.id.dialog_content)).setText(R.string.text_logout);

            AppUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new ResetClickListener(1));

            TextView btnCancel = AppUtils.dialog.findViewById(R.id.dialog_second_option_text);
            btnCancel.setText(R.string.no);
            btnCancel.setOnClickListener(new ResetClickListener(2));

            TextView btnOk = AppUtils.dialog.findViewById(R.id.dialog_third_option_text);
            btnOk.setText(R.string.yes);
            btnOk.setOnClickListener(new CloseClickListener(listener, 1));
            DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
            AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;
            AppUtils.dialog.show();
        }
        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * The field is cleared first, and when either the AppConfig.webMessage or AppConfig.webUrl
     * string is empty the method returns with no dialog, leaving the field null. Otherwise the
     * image is loaded from AppConfig.webMessage, and the open button goes to
     * FinishOrOpenClickListener with 1.
     */
    public static void showAdDialog(Activity activity) {
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }
        if (AppConfig.webMessage.isEmpty() || AppConfig.webUrl.isEmpty()) {
            return;
        }
        AppUtils.dialog = new Dialog(activity);
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUtils.dialog.setContentView(R.layout.dialog_promo);

        ImageHelperView dialog_img = AppUtils.dialog.findViewById(R.id.iv_ad_image);
        ProgressBar ad_pb = AppUtils.dialog.findViewById(R.id.pb_ad);

        AppUtils.dialog.findViewById(R.id.tv_ad_open).setOnClickListener(new FinishOrOpenClickListener(activity, 1));
        // Any exception from starting the image load is printed and swallowed, so the dialog is
        // still shown, with the white placeholder, when loading cannot start; the progress bar
        // goes to the CatchUpHolder with the target view.
        try {
            ImageRequest request = ImageLoader.get().load(AppConfig.webMessage);
            request.placeholder(R.color.white);
            request.into(dialog_img, new CatchUpHolder(22, ad_pb));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.dialog.findViewById(R.id.iv_ad_close).setOnClickListener(new ResetClickListener(3));
        // Here focus is requested before show, unlike the TV branches of the other dialogs, which
        // do it after show.
        if (utils.AppUtils.isTv(activity)) {
            AppUtils.dialog.findViewById(R.id.iv_ad_close).requestFocus();
        }
        DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
        AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;
        AppUtils.dialog.show();

        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Shows the options in a two-column grid with the selected index preset in the adapter. OK
     * hands both the IndexCallback and the adapter to ClickDispatcher with 17, while close and
     * cancel get ResetClickListener 12 and 13.
     */
    public static void showSelectionDialog(Context context, ArrayList<app.models.SettingModel> arrayList, int selected,
                                           String header, final IndexCallback listener) {
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }

        AppUtils.dialog = new Dialog(context);
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUtils.dialog.setContentView(R.layout.dialog_selection);

        ((TextView) AppUtils.dialog.findViewById(R.id.tv_select_title)).setText(header);

        RecyclerView recyclerView = AppUtils.dialog.findViewById(R.id.rv_select);
        // setSpanCount repeats the span of 2 already given to the constructor; both must change
        // together to alter the column count.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        mLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it skips relayout of the list container when items change.
        recyclerView.setHasFixedSize(true);

        OptionAdapter adapter = new OptionAdapter(context, arrayList, selected);
        recyclerView.setAdapter(adapter);

        AppUtils.dialog.findViewById(R.id.tv_select_ok).setOnClickListener(new ClickDispatcher(listener, 17, adapter));

        AppUtils.dialog.findViewById(R.id.iv_select_close).setOnClickListener(new ResetClickListener(12));

        AppUtils.dialog.findViewById(R.id.tv_select_cancel).setOnClickListener(new ResetClickListener(13));

        DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
        AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Slide;
        AppUtils.dialog.show();

        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Offers five layout choices that report 0 to 4 through ChoiceClickListener.
     * setCancelable(false) stops back and outside taps from closing it, so key events, back
     * included, reach KeyCancelListener, which holds the same listener.
     */
    public static void showRemoteKeyDialog(Activity activity, final ChoiceCallback listener) {
        if (AppUtils.dialog != null) {
            AppUtils.dialog = null;
        }

        AppUtils.dialog = new Dialog(activity);
        AppUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUtils.dialog.setContentView(R.layout.dialog_screen_layout);
        AppUtils.dialog.setCancelable(false);

        AppUtils.dialog.findViewById(R.id.iv_screen_layout_1).setOnClickListener(new ChoiceClickListener(listener, 0));
        AppUtils.dialog.findViewById(R.id.iv_screen_layout_2).setOnClickListener(new ChoiceClickListener(listener, 1));
        AppUtils.dialog.findViewById(R.id.iv_screen_layout_3).setOnClickListener(new ChoiceClickListener(listener, 2));
        AppUtils.dialog.findViewById(R.id.iv_screen_layout_4).setOnClickListener(new ChoiceClickListener(listener, 3));
        AppUtils.dialog.findViewById(R.id.iv_screen_layout_5).setOnClickListener(new ChoiceClickListener(listener, 4));

        AppUtils.dialog.setOnKeyListener(new KeyCancelListener(listener));

        DialogStyler.setBackground(AppUtils.dialog, android.R.color.transparent);
        AppUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
        AppUtils.dialog.show();

        Window window = AppUtils.dialog.getWindow();
        if (window != null) {
            utils.AppUtils.applyWindowStyle(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Finds the class loader that holds the WebView implementation, loads its
     * SupportLibReflectionUtil class without running its static initializer, and returns the
     * InvocationHandler produced by its static createWebViewProviderFactory. Android P and newer
     * get the loader from ClassLoaderProvider; older versions reach it through the hidden static
     * WebView.getFactory.
     */
    public static InvocationHandler getWebViewProviderFactory() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            classLoader = ClassLoaderProvider.getClassLoader();
        } else {
            // Older versions use the class loader of the WebView factory
            Object factory;
            try {
                Method getFactory = WebView.class.getDeclaredMethod("getFactory");
                getFactory.setAccessible(true);
                // On the pre-P path, reflection failures are wrapped in RuntimeException here,
                // while failures in the later lookup and call propagate as the declared checked
                // exceptions.
                factory = getFactory.invoke(null);
            } catch (NoSuchMethodException
                     | InvocationTargetException
                     | IllegalAccessException exception) {
                throw new RuntimeException(exception);
            }
            classLoader = factory.getClass().getClassLoader();
        }

        Class<?> supportLibReflectionUtilClass =
                Class.forName(
                        "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader);

        Method getWebViewProviderFactoryMethod =
                supportLibReflectionUtilClass.getDeclaredMethod("createWebViewProviderFactory");

        // The first null targets a static method; the second null is taken as an empty argument
        // array for the no-argument method.
        Object object = getWebViewProviderFactoryMethod.invoke(null, null);
        return (InvocationHandler) object;
    }

    /**
     * Reads the int presence flag that writeParcelable writes: 0 gives null without reading
     * further, and any other value makes the creator read the object. Reads must follow the same
     * field order as the writes.
     */
    public static <T> T readParcelable(
            Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * Writes 1 followed by the object with flags 0, or only 0 for null, which is the layout
     * readParcelable expects.
     */
    public static void writeParcelable(Parcel dest, Parcelable parcelable) {
        if (parcelable != null) {
            dest.writeInt(1);
            parcelable.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Adds amount to a request count without locking and returns the count seen before the add.
     * Example: 10 plus 5 stores 15 and returns 10; Long.MAX_VALUE - 1 plus 5 overflows in
     * addCapped and stores Long.MAX_VALUE, after which further adds return Long.MAX_VALUE at once.
     */
    public static long getAndAddCapped(AtomicLong missedRequested, long amount) {
        for (; ; ) {
            long requestCount = missedRequested.get();
            if (requestCount == Long.MAX_VALUE) {
                // Long.MAX_VALUE marks an unbounded request
                return Long.MAX_VALUE;
            }
            long update = addCapped(requestCount, amount);
            if (missedRequested.compareAndSet(requestCount, update)) {
                return requestCount;
            }
        }
    }

    /**
     * Adding two non-negative longs can only overflow into a negative sum, which is capped to
     * Long.MAX_VALUE. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and returns
     * Long.MAX_VALUE. Inputs are expected non-negative; a negative sum from negative operands is
     * also turned into Long.MAX_VALUE.
     */
    public static long addCapped(final long a, final long b) {
        final long sum = a + b;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    /**
     * Builds a component keyed by LibraryVersion whose factory is a ComponentFactory holding one
     * fixed LibraryVersion made from name and version; it declares no dependencies.
     */
    public static Component createComponent(final String name, final String version) {
        LibraryVersion libraryVersion = new LibraryVersion(name, version);
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new ComponentFactory(libraryVersion);
        return builder.build();
    }

    /**
     * Like createComponent, but the component declares a Context dependency and its factory is a
     * DetailsHolder built from name, 2 and the registrar, instead of a fixed LibraryVersion.
     */
    public static Component createNamedComponent(String name, ComponentRegistrar registrar) {
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(Dependency.of(Context.class));
        builder.factory = new DetailsHolder(name, 2, registrar);
        return builder.build();
    }

    /**
     * Wraps the context in the alertDialogTheme when dialog is true, otherwise in the dialogTheme.
     * If the wrapped theme also defines materialDialogTheme, it wraps once more with the style
     * getDialogTheme picks from that wrapped context. Both paths assign a ContextThemeWrapper, so
     * the final cast holds.
     */
    public static ContextThemeWrapper createThemedContext(Context context, boolean dialog) {
        context = new ContextThemeWrapper(context, dialog
                ? resolveResourceId(context, R.attr.alertDialogTheme)
                : resolveResourceId(context, R.attr.dialogTheme));

        if (resolveResourceId(context, R.attr.materialDialogTheme) != 0) {
            context = new ContextThemeWrapper(context, AppUtils.getDialogTheme(context));
        }
        return (ContextThemeWrapper) context;
    }

    /**
     * Matches exact, case-sensitive protocol names: "h2" gives HTTP_2 while "HTTP/1.1" in upper
     * case throws IOException. A null protocol fails on equals with NullPointerException.
     */
    public static Protocol parseProtocol(String protocol) throws IOException {
        if (protocol.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        } else if (protocol.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        } else if (protocol.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        } else if (protocol.equals("h2")) {
            return Protocol.HTTP_2;
        } else if (protocol.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        } else if (protocol.equals("quic")) {
            return Protocol.QUIC;
        } else {
            throw new IOException("Unexpected protocol: " + protocol);
        }
    }

    /**
     * Dismisses the dialog the field refers to only while it is showing. The field keeps its
     * reference afterwards, so a later show method replaces it.
     */
    public static void dismissDialog() {
        if (AppUtils.dialog != null && AppUtils.dialog.isShowing()) {
            AppUtils.dialog.dismiss();
        }
    }

    /**
     * Empty: starting needs no work in this class.
     */
    @Override
    public void onStart() {
    }

    /**
     * Empty: stopping needs no work in this class.
     */
    @Override
    public void onStop() {
    }

    /**
     * Delegates unchanged to buildClient, so a subclass provides clients by overriding buildClient
     * rather than this method.
     */
    public GmsClient createClient(Context context, Looper looper, ClientOptions clientOptions, Object options,
                                  ConnectionCallbacks connectionCallbacks,
                                  ConnectionFailedListener connectionFailedListener) {
        return buildClient(context, looper, clientOptions, options, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Default throws UnsupportedOperationException, so createClient fails unless a subclass
     * overrides this.
     */
    public GmsClient buildClient(Context context, Looper looper, ClientOptions clientOptions, Object options,
                                 ConnectionCallbacks connectionCallbacks,
                                 ConnectionFailedListener connectionFailedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * None of the five abstract hooks is called inside this class; subclasses define them for
     * callers elsewhere.
     */
    public abstract Constructor<?> findConstructor(Class<?> type);

    public abstract String[] getComponentNames(Class<?> type);

    public abstract boolean isSupported(Class<?> type);

    /**
     * Returns a certificate list for the given chain and host name; implementations signal
     * rejection with SSLPeerUnverifiedException, and the raw List type leaves element types
     * unchecked.
     */
    public abstract List cleanCertificates(List chain, String hostname) throws SSLPeerUnverifiedException;

    public abstract Method getAccessor(Class<?> type, Field field);
}
