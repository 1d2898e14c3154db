/*
 * One holder plays many unrelated roles, chosen by the integer kind and backed by an untyped
 * payload. Constructors pick the kind and build or receive the payload. Each interface method then
 * casts payload to the type its role needs, so kind and payload must be paired by whoever creates
 * the holder. Roles can nest: kind 15 wraps a kind 5 holder whose map collects headers, and the
 * default kind holds a HashSet that snapshot exposes.
 */
package app.versioning;

import preconditions.PreconditionException;

import app.playback.ComponentRegistrar;

import collect.CollectChecks;
import collect.CompactMap;

import session.LegacySessionController;
import session.ModernSessionController;
import session.SessionConfig;
import session.SessionToken;

import construct.ObjectConstructor;
import construct.UnsafeAllocator;

import codec.AdapterConfig;
import codec.CodecAdapter;
import codec.CodecAdapterFactory;

import rpc.Channel;
import rpc.Metadata;

import rtsp.HeaderNames;

import toggle.ToggleListener;
import toggle.ViewHost;

import appset.HttpDataSourceFactory;

import app.ui.listener.ChoiceCallback;

import inject.ApiClient;
import inject.ApplicationModule;
import inject.ChannelModule;
import inject.Checks;
import inject.Factory;
import inject.ModuleHolder;
import inject.Provider;
import inject.ValueSource;

import events.EventNames;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import app.settings.policy.ResourceCompat;

import utils.AppUtils;

import com.selrotra.br.R;
import com.selrotra.br.activity.epg.EPGTwoActivity;
import com.selrotra.br.activity.player.PlayerEpisodesActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.setting.SettingMultiScreenActivity;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.protobuf.X_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import cast.CastSession;
import cast.Session;
import cast.SessionListener;

import media.MimeUtil;
import media.TrackFormat;

import async.Controller;

import api.ApiException;

import callback.ListCallback;
import image.FormatSupport;
import tasks.Continuation;
import tasks.TaskResult;
import analytics.AnalyticsConnector;
import analytics.EventNamesListener;
import app.fonts.ProviderQuery;
import app.reflection.ReflectionHelper;
import holders.TypedHolder;
import listeners.ListenerEntry;
import models.EpgItem;
import base.BaseDetailsActivity;
import platform.DeviceUtil;
import platform.Logger;
import misc.TraceScope;
import misc.VariantHandler;
import transport.ClientStream;
import transport.TransportState;
import encoding.Encodings;
import exo_datasource.DelayedAction;
import core.LinkedCache;

public final class MultiTypeHolder implements ListCallback, FormatSupport, SessionListener, ObjectConstructor, CodecAdapterFactory, ChoiceCallback, ToggleListener, Continuation, EventNamesListener, ProviderQuery, Provider, Factory {
    public static volatile MultiTypeHolder instance;
    /**
     * Selects the branch in construct, get, onLoadStarted, onListLoaded and the one-argument
     * constructor; other methods rely only on payload's runtime type, and a non-null payload of
     * another type makes their cast throw ClassCastException.
     */
    public int kind;
    public Object payload;


    public MultiTypeHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onSessionStarted(Session session, String sessionId) {
        // Payload must be the PlayerEpisodesActivity to notify; a resumed session is handed over
        // the same way.
        CastSession castSession = (CastSession) session;
        PlayerEpisodesActivity.onCastConnected((PlayerEpisodesActivity) this.payload, castSession);
    }

    @Override
    public Object construct() {
        // Kind 10 allocates without running a constructor, kind 11 builds an empty EnumMap, and
        // every other kind calls the no-arg Constructor held in payload.
        switch (kind) {
            case 10:
                Class rawType = (Class) payload;
                try {
                    UnsafeAllocator allocator = UnsafeAllocator.INSTANCE;
                    // Constructors are skipped, so fields keep their default values; any failure
                    // is rewrapped with advice on registering a creator.
                    return allocator.newInstance(rawType);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            case 11:
                Type type = (Type) payload;
                // A raw EnumMap type carries no key argument and is rejected.
                if (!(type instanceof ParameterizedType)) {
                    throw new PreconditionException("Invalid EnumMap type: " + type.toString(), 1);
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                // The key must be a concrete Class, not a type variable or wildcard: for
                // EnumMap<Color, String> it is Color, giving new EnumMap(Color.class).
                if (!(elementType instanceof Class)) {
                    throw new PreconditionException("Invalid EnumMap type: " + type.toString(), 1);
                }
                return new EnumMap((Class) elementType);
            default:
                Constructor<?> constructor = (Constructor<?>) payload;
                try {
                    // A constructor with no parameters accepts a null argument array as zero
                    // arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    // The target exception is unwrapped, so the constructor's own failure becomes
                    // the cause.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e3.getCause());
                } catch (IllegalAccessException e4) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                }
        }
    }


    @Override
    public final void onSessionEnded(Session session, int error) {
        CastSession castSession = (CastSession) session;
    }


    @Override
    public Object get() {
        // Kinds 26 to 28 build values from payload or shared state; any other kind delegates to
        // the ValueSource in payload, and a null one fails with IllegalStateException.
        switch (kind) {
            case 26:
                ModuleHolder holder = (ModuleHolder) payload;
                return new TypedHolder(26, (ModuleHolder) holder.module);
            case 27:
                Application application = (Application) ((TypedHolder) payload).value;
                return new ApplicationModule(application);
            case 28:
                // The channel comes from static state on ChannelModule, while payload must itself
                // be a MultiTypeHolder handed to the ApiClient.
                Channel channel = ChannelModule.channel;
                Checks.checkNotNull(channel);
                return new ApiClient((MultiTypeHolder) this.payload, channel);
            default:
                ValueSource factory = (ValueSource) payload;
                if (factory == null) {
                    throw new IllegalStateException();
                }
                return factory.get();
        }
    }

    @Override
    public final void onLoadStarted() {

        // Kind 4 shows the EPG loading view. Kind 5 and every other kind hide the live player's
        // playlist and blank its clock and EPG labels until onListLoaded fills them.
        switch (this.kind) {
            case 4:
                EPGTwoActivity activity = (EPGTwoActivity) this.payload;
                activity.loadingView.setVisibility(View.VISIBLE);
                break;
            case 5:
            default:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.payload;
                playerLiveActivity.playlistLayout.setVisibility(View.GONE);
                playerLiveActivity.clockView.setText("");
                playerLiveActivity.epgView.setText("");
                break;
        }
    }

    @Override
    public final void registerEventNames(Set names) {
        // Payload must be an AnalyticsConnector, and only the listener stored under "fiam" is
        // updated. Nothing changes when that listener is absent or names is null or empty.
        ConcurrentHashMap listeners = ((AnalyticsConnector) this.payload).listeners;
        if (listeners.containsKey("fiam") && listeners.get("fiam") != null && names != null && !names.isEmpty()) {
            HashSet registered = ((ListenerEntry) listeners.get("fiam")).eventNames;
            // Old names are cleared first, so a call whose names are all rejected leaves the
            // listener with an empty set.
            registered.clear();
            HashSet accepted = new HashSet<>();
            // Keeps at most 50 names made of letters, digits and underscores that start with a letter
            nextName:
            for (String name : (Set<String>) names) {
                // The cap counts distinct accepted names, so duplicates and rejected names do not
                // use up slots.
                if (accepted.size() >= 50) {
                    break;
                }
                if (name == null || name.length() == 0) {
                    continue;
                }
                int first = name.codePointAt(0);
                if (!Character.isLetter(first) && first != 95) {
                    continue;
                }
                int length = name.length();
                int codePoint;
                for (int i = Character.charCount(first); i < length; i += Character.charCount(codePoint)) {
                    codePoint = name.codePointAt(i);
                    if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
                        continue nextName;
                    }
                }
                if (name.length() == 0) {
                    continue;
                }
                // This pass requires a letter first, so "_x", accepted by the pass above, is
                // dropped here; "my_event" passes both passes, and "a-b" fails on its hyphen.
                int firstLetter = name.codePointAt(0);
                if (!Character.isLetter(firstLetter)) {
                    continue;
                }
                int length2 = name.length();
                int codePoint2;
                for (int i = Character.charCount(firstLetter); i < length2; i += Character.charCount(codePoint2)) {
                    codePoint2 = name.codePointAt(i);
                    if (codePoint2 != 95 && !Character.isLetterOrDigit(codePoint2)) {
                        continue nextName;
                    }
                }
                // When translate returns a value it replaces the name without being checked again;
                // other names are kept as given.
                String translated = EventNames.translate(name, EventNames.longNames, EventNames.shortNames);
                if (translated != null) {
                    name = translated;
                }
                accepted.add(name);
            }
            registered.addAll(accepted);
            return;
        }
    }


    @Override
    public final void close() {
        // Payload is the client from the Context and Uri constructor, which is null when no
        // provider matches the uri.
        ContentProviderClient client = (ContentProviderClient) this.payload;
        if (client != null) {
            client.release();
        }
    }


    @Override
    public final void onListLoaded(ArrayList list) {

        // Kind 4 hides the spinner and passes the list to the EPG screen, or null when it is empty
        // and the activity is not finishing. Other kinds fill the live player's labels from the
        // first item only; an empty list leaves the playlist hidden.
        switch (this.kind) {
            case 4:
                EPGTwoActivity activity = (EPGTwoActivity) this.payload;
                activity.loadingView.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (!list.isEmpty()) {
                        EPGTwoActivity.showPrograms(activity, list);
                        return;
                    } else {
                        EPGTwoActivity.showPrograms(activity, null);
                        return;
                    }
                }
                return;

            case 5:
            default:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.payload;
                if (!playerLiveActivity.isFinishing() && !list.isEmpty()) {
                    TextView textView = playerLiveActivity.clockView;
                    // Base64 flag 0 is the default alphabet, and the decoded bytes become a String
                    // in the platform default charset.
                    String decodedText = new String(Base64.decode(((EpgItem) list.get(0)).title, 0));
                    textView.setText(decodedText);

                    TextView textView2 = playerLiveActivity.epgView;
                    // Start and end use the user's time format setting and are joined as "start -
                    // end".
                    String epgText = AppUtils.formatTime(((EpgItem) list.get(0)).start, playerLiveActivity.settings.getTimeFormat()) + " - " + AppUtils.formatTime(((EpgItem) list.get(0)).end, playerLiveActivity.settings.getTimeFormat());
                    textView2.setText(epgText);

                    playerLiveActivity.playlistLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }



    @Override
    public final Object then(TaskResult it) {

        M1_2 client = (M1_2) this.payload;
        // Successful and cancelled results pass through unchanged, as does any failure that is not
        // an ApiException or whose status matches none of the codes below.
        if (it.isSuccessful() || it.canceled) {
            return it;
        } else {
            Exception exception = it.getException();
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                int statusCode = apiException.status.statusCode;
                // Handle retryable errors
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    // Requests the app set id again through the client's D field, whose task
                    // replaces this result.
                    return ((HttpDataSourceFactory) client.D).requestAppSetId();
                }
                // Handle internal server error
                else if (statusCode == 43000) {
                    Exception appSetIdException = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    // Yields a failed result with a clearer message in place of the original
                    // status.
                    return ResourceCompat.forException(appSetIdException);
                }
                // Handle timeout scenario
                else if (statusCode == 15) {
                    Exception appSetIdException = new Exception("The operation to get app set ID timed out. Please try again later.");
                    return ResourceCompat.forException(appSetIdException);
                }
            }
            return it;
        }
    }



    public final void addHeader(String key, String values) {
        // Payload must be a holder whose own payload is the CompactMap, as kind 15 sets up; other
        // kinds fail the cast.
        MultiTypeHolder builder = (MultiTypeHolder) payload;
        // A null key or value throws NullPointerException at trim; names are normalized before
        // lookup, so values for one normalized name share a list.
        String name = HeaderNames.normalize(key.trim());
        String value = values.trim();
        CollectChecks.checkEntryNotNull(name, value);
        CompactMap headers = (CompactMap) builder.payload;
        Collection collection = (Collection) headers.get(name);
        // The first value creates the list and later ones append, so repeated headers keep every
        // value in arrival order.
        if (collection == null) {
            collection = new ArrayList<>();
            headers.put(name, collection);
        }
        collection.add(value);
    }


    @Override
    public final void onSessionEnding(Session session) {
        CastSession castSession = (CastSession) session;
    }


    @Override
    public final void onSessionResumeFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
    }

    public final void parseHeaders(List list) {
        for (String line : (List<String>) list) {
            // Splits at the first colon plus at most one whitespace character; the limit of 2
            // keeps later colons in the value, so "Session: abc:60" gives "Session" and "abc:60".
            // Lines without a colon are skipped.
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    @Override
    public final CodecAdapter createAdapter(AdapterConfig input) throws IOException {
        // Below API 23 the VariantHandler adapter is always used; from 31 every device gets the
        // asynchronous one.
        int i = DeviceUtil.sdkInt;
        if (i >= 23) {
            // Below API 31 the asynchronous adapter is only used on Amazon TV devices from API 28
            if (i >= 31 || (i >= 28 && ((BaseDetailsActivity) this.payload).getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
                int type = MimeUtil.getTrackType(input.format.mimeType);
                StringBuilder builder = new StringBuilder();
                builder.append("Creating an asynchronous MediaCodec adapter for track type ");
                builder.append(DeviceUtil.trackTypeName(type));
                Logger.info("DMCodecAdapterFactory", builder.toString());
                return new Controller(type).createAdapter(input);
            }
        }
        return new VariantHandler(6).createAdapter(input);
    }


    @Override
    public final void onSessionStartFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
    }


    @Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        PlayerEpisodesActivity.onCastConnected((PlayerEpisodesActivity) this.payload, castSession);
    }

    public final Set snapshot() {
        // Payload is the default kind's HashSet; the result is an unmodifiable view, not a copy,
        // so later additions show through.
        synchronized ((HashSet) this.payload) {
            return Collections.unmodifiableSet((HashSet) this.payload);
        }
    }

    public double nextBoundedGaussian() {
        Random random = (Random) this.payload;
        // Dividing by 3 puts about 99.7% of draws inside (-1, 1); draws outside it are discarded
        // by recursing, so the result is strictly between -1 and 1.
        double gaussian = random.nextGaussian() / 3;
        return (gaussian > -1 && gaussian < 1) ? gaussian : nextBoundedGaussian();
    }


    @Override
    public final void onSessionSuspended(Session session, int reason) {
        CastSession castSession = (CastSession) session;
    }


    @Override
    public final void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
    }


    @Override
    public final void onSessionResuming(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        // Builds the payload each role expects. Kind 15 nests a kind 5 holder so addHeader finds
        // its map, kind 21 seeds a Random for the range methods, kind 29 leaves payload null, and
        // unlisted kinds get an empty HashSet.
        switch (kind) {
            case 1:
                payload = new LinkedCache(5, 1.0F, false);
                break;
            case 2:
                payload = new SparseArray();
                break;
            case 5:
                payload = CompactMap.create();
                break;
            case 6:
                payload = new ComponentRegistrar(2);
                break;
            case 15:
                payload = new MultiTypeHolder(5);
                break;
            case 18:
                payload = new AtomicLong();
                break;
            case 21:
                payload = new Random(System.currentTimeMillis());
                break;
            case 29:
                break;
            default:
                payload = new HashSet();
                break;
        }

    }

    public final int nextRandomInRange(int min, int max, boolean shouldGaussian) {
        // The range is widened by one so both ends are reachable: for min 3 and max 7 it becomes
        // 5, nextInt(5) yields 0 to 4, and the result is 3 to 7.
        int range = max - min;
        int offset;
        if (shouldGaussian) {
            // The absolute draw is below 1, so offset stays within 0 to range minus 1: a draw of
            // -0.5 gives offset 2 and result 5. Offsets near min are far more likely.
            double abs = Math.abs(nextBoundedGaussian());
            range++;
            offset = (int) (abs * range);
        } else {
            Random random = (Random) payload;
            range++;
            // When max is below min the widened range is zero or negative, and nextInt throws
            // IllegalArgumentException.
            offset = random.nextInt(range);
        }
        return offset + min;
    }

    /**
     * A null or non-image MIME type returns what X_2.c builds from zeros. Jpeg, webp, bmp and png
     * get the value built from 4, and AVIF and HEIC/HEIF get it only from API 34 and 26 up. Other
     * image types get the value built from 1.
     */
    public int getImageFormatFlags(TrackFormat format) {
        String mediaType = format.mimeType;
        if (mediaType == null || !MimeUtil.isImage(mediaType)) {
            return X_2.c(0, 0, 0, 0);
        }

        String imageType = format.mimeType;
        int sdkVersion = DeviceUtil.sdkInt;
        switch (imageType) {
            case "image/avif":
                return handleAvifImage(sdkVersion);
            case "image/heic":
            case "image/heif":
                return handleHeifImage(sdkVersion);
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                return X_2.c(4, 0, 0, 0);
            default:
                return X_2.c(1, 0, 0, 0);
        }
    }

    private int handleAvifImage(int sdkVersion) {
        return (sdkVersion < 34)
                ? X_2.c(1, 0, 0, 0)
                : X_2.c(4, 0, 0, 0);
    }

    private int handleHeifImage(int sdkVersion) {
        return (sdkVersion < 26)
                ? X_2.c(1, 0, 0, 0)
                : X_2.c(4, 0, 0, 0);
    }


    @Override
    public final void onCancel() {
        // Undoes setChoice's view change: the controller row returns, the popup container hides,
        // and the preview image is refreshed.
        SettingMultiScreenActivity activity = (SettingMultiScreenActivity) this.payload;
        activity.findViewById(R.id.llMultiController).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.llPopUpContainer).setVisibility(View.GONE);
        activity.updateScreenImage();
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        // Returns null rather than throwing when there is no client or the provider fails with
        // RemoteException, so callers must handle a null cursor.
        ContentProviderClient client = (ContentProviderClient) this.payload;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    public void setPlaybackEnabled(boolean enabled) {
        // The enabled flag is forwarded to the ViewHost's controller for its target.
        ViewHost host = (ViewHost) payload;
        host.controller.setEnabled(host.target, enabled);
    }

    @Override
    public void setChoice(int choice) {
        SettingMultiScreenActivity activity = (SettingMultiScreenActivity) payload;

        // apply updates memory at once and writes to disk in the background, so later reads of
        // screen_data see the choice immediately.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.E;
        editor.putInt("screen_data", choice);
        editor.apply();

        View contentLayout = activity.findViewById(R.id.llMultiController);
        contentLayout.setVisibility(View.GONE);

        View loadingLayout = activity.findViewById(R.id.llPopUpContainer);
        loadingLayout.setVisibility(View.VISIBLE);

        int delayMs = 500;
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so this must run on a looper thread;
        // after 500 ms the delayed action receives this holder.
        handler.postDelayed(new DelayedAction(14, this), delayMs);
    }
    public MultiTypeHolder(String userAgent, int cseq, String sessionId) {
        // Kind 15 creates the nested header map before any header is added; Session is added only
        // when an id is given.
        this(15);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }
    public MultiTypeHolder(Context context, Uri uri) {
        kind = 25;
        // The acquired client can be null; close and query both tolerate that.
        payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public MultiTypeHolder(Context context, SessionConfig config) {
        kind = 7;
        SessionToken sessionToken = config.params.token;
        if (sessionToken == null) {
            throw new IllegalArgumentException("sessionToken must not be null");
        }

        Collections.synchronizedSet(new HashSet<>());

        // API 29 and above get the modern controller and earlier levels the legacy one, both built
        // from the same token.
        if (Build.VERSION.SDK_INT >= 29) {
            payload = new ModernSessionController(context, sessionToken);
        } else {
            payload = new LegacySessionController(context, sessionToken);
        }
    }

    public void sendRequest(Metadata headers, byte[] bytes) {
        // Payload must be a ClientStream; the path is "/" plus the method's full name, for example
        // "/pkg.Service/Call".
        TraceScope.begin();

        try {
            String serviceName = (String) ((ClientStream) payload).method.fullName;
            String serviceDescription = "/" + serviceName;

            // With a body, the stream switches to GET and the Base64 bytes follow a "?" in the
            // path.
            if (bytes != null) {
                ((ClientStream) payload).useGet = true;
                String base64Data = Encodings.base64.encode(bytes);
                serviceDescription = serviceDescription + "?" + base64Data;
            }

            synchronized (((ClientStream) payload).state.lock) {
                TransportState.streamReady(((ClientStream) payload).state, headers, serviceDescription);
            }
        } catch (Throwable e) {
            try {
                TraceScope.current.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }

        TraceScope.current.getClass();
    }
}
