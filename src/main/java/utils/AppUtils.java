/*
 * Static helpers grouped by use, most of them aliases that delegate to one real method, so
 * changing the real method changes every alias. Window set-up delegates to applyWindowFlags,
 * applyLocale, applyTheme or setupScreen, and theme checks read the ThemeEngine page. openHome
 * picks the home activity from login_type and is_theme in the streambox_sph preferences, and
 * prepareSession clears the cached catalogues in streambox_json. fetch posts through RequestHelper
 * and falls back to a GET. The two static flags are process-wide state shared by whoever reads
 * them.
 */
package utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.nemosofts.theme.ThemeEngine;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrotra.br.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import network.ApiRequest;
import network.RequestHelper;

/**
 * The app's static helpers: the window set-up every screen does in onCreate (under the several
 * names the screens use), device and network checks, the home screen, formatting, and the HTTP
 * calls of the loaders.
 */
public class AppUtils extends MediaFactories {

    /** The app maker's panel as the code names it; the system property "panel.url" replaces it. */
    public static final String PANEL_URL = "https://domain.com/api.php";
    /** The movie-credits service; the system property "tmdb.url" replaces it. */
    public static final String TMDB_URL = "https://api.themoviedb.org/3/";

    public static final String[] AUDIO_MIME_TYPES = {"audio/x-mpegurl", "audio/mpegurl",
            "application/x-mpegurl", "application/vnd.apple.mpegurl", "application/octet-stream"};

    /** Glossy home: the first resume of the process downloads the catalogues. */
    public static boolean startupDone = false;
    /** VUI home: set on its first resume. */
    public static boolean isAppVisible = false;

    // Window set-up. Each screen calls three or four of these in onCreate; the names differ per
    // screen but there are four steps: full screen, layout direction, immersive system bars and
    // keeping the screen on (players).

    /** Hides the status bar. */
    public static void applyWindowFlags(Activity activity) {
        // FLAG_FULLSCREEN hides only the status bar; the navigation bar is hidden by
        // applyWindowStyle.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Right-to-left layout when the setting "is_rtl" is on. */
    public static void applyLocale(Activity activity) {
        // Read from streambox_sph, the same preferences file that openHome and getBackgroundRes
        // use; it is false when unset, so left-to-right is the default.
        boolean rtl = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getBoolean("is_rtl", false);
        activity.getWindow().getDecorView().setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /** Hides the system bars until the user swipes them in. */
    public static void applyTheme(Activity activity) {
        applyWindowStyle(activity.getWindow());
    }

    /** Keeps the screen on (players). */
    public static void setupScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The volume keys control the media volume. */
    public static void setupAudio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /** Hides the system bars of a window (dialogs). */
    public static void applyWindowStyle(Window window) {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly and then hides them again without
        // app code, and LAYOUT_STABLE requests stable insets so content does not resize as the
        // bars come and go.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * This and the next alias only forward to applyWindowStyle, so dialogs get the same hidden
     * bars as screens.
     */
    public static void styleDialogWindow(Window window) {
        applyWindowStyle(window);
    }

    public static void hideSystemBars(Window window) {
        applyWindowStyle(window);
    }

    /**
     * This and the eight methods after it only forward to applyWindowFlags, which means full
     * screen.
     */
    public static void prepareWindow(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void initWindow(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void setupWindow(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void applyWindowSettings(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void prepareActivity(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void initActivity(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void configureWindow(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void enableEdgeToEdge(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void setupTheme(Activity activity) {
        applyWindowFlags(activity);
    }

    /**
     * This and the six methods after it only forward to applyLocale, which sets the layout
     * direction.
     */
    public static void prepareLocale(Activity activity) {
        applyLocale(activity);
    }

    public static void setupLocale(Activity activity) {
        applyLocale(activity);
    }

    public static void setupLanguage(Activity activity) {
        applyLocale(activity);
    }

    public static void applyActivityPreferences(Activity activity) {
        applyLocale(activity);
    }

    public static void initDisplay(Activity activity) {
        applyLocale(activity);
    }

    public static void setupDisplay(Activity activity) {
        applyLocale(activity);
    }

    public static void applyDisplaySettings(Activity activity) {
        applyLocale(activity);
    }

    /**
     * This and the thirteen methods after it only forward to applyTheme; despite names such as
     * applyFontScale or setupInput, all they do is hide the system bars.
     */
    public static void initTheme(Activity activity) {
        applyTheme(activity);
    }

    public static void applyThemeSettings(Activity activity) {
        applyTheme(activity);
    }

    public static void prepareFullscreen(Activity activity) {
        applyTheme(activity);
    }

    public static void setupSystemBars(Activity activity) {
        applyTheme(activity);
    }

    public static void configureActivityWindow(Activity activity) {
        applyTheme(activity);
    }

    public static void initInterface(Activity activity) {
        applyTheme(activity);
    }

    public static void setupFullscreen(Activity activity) {
        applyTheme(activity);
    }

    public static void setupImmersive(Activity activity) {
        applyTheme(activity);
    }

    public static void hideSystemUi(Activity activity) {
        applyTheme(activity);
    }

    public static void initSystemUi(Activity activity) {
        applyTheme(activity);
    }

    public static void setupSystemUi(Activity activity) {
        applyTheme(activity);
    }

    public static void applyFontScale(Activity activity) {
        applyTheme(activity);
    }

    public static void setupDefaults(Activity activity) {
        applyTheme(activity);
    }

    public static void setupInput(Activity activity) {
        applyTheme(activity);
    }

    /**
     * Both of these forward to setupScreen and keep the screen on.
     */
    public static void initScreen(Activity activity) {
        setupScreen(activity);
    }

    public static void setupPlayer(Activity activity) {
        setupScreen(activity);
    }

    /** Debug logging is off in this build. */
    public static void enableDebugLog(Activity activity) {
    }

    /** Starts the (stand-in) Mobile Ads SDK. */
    public static void setupAds(Activity activity) {
        // Initialises the Mobile Ads SDK with the activity as context, passing no completion
        // listener.
        MobileAds.initialize(activity);
    }

    /** Starts the (stand-in) analytics. */
    public static void setupAnalytics(Activity activity) {
        // Turns analytics collection on each time it is called.
        FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true);
    }

    /** Keeps the screen on while a long task runs, or lets it turn off again. */
    public static void setKeepAwake(Activity activity, boolean keepAwake) {
        // Passing false clears the same flag that setupScreen sets, so it also undoes a player's
        // keep-on.
        if (keepAwake) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Background and theme page (ThemeEngine page 0 default, 1 gold, 2 silver, 3 blue).

    /** The screen background for the theme ("is_theme") and the theme page, as on the splash. */
    public static int getBackgroundRes(Context context) {
        // is_theme 2 or 3 fixes the background regardless of the ThemeEngine page, e.g. 2 gives
        // def_bg_three; any other value falls through to the page.
        int theme = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getInt("is_theme", 0);
        if (theme == 2) {
            return R.drawable.def_bg_three;
        } else if (theme == 3) {
            return R.drawable.light_splash_bg;
        }
        // Pages 1 to 3 each have their own drawable; page 0 or any unknown page gets bg_pattern.
        switch (new ThemeEngine(context).getThemePage()) {
            case 1:
                return R.drawable.slider_bg;
            case 2:
                return R.drawable.bg_theme_two;
            case 3:
                return R.drawable.def_bg_four;
            default:
                return R.drawable.bg_pattern;
        }
    }

    public static int getBackgroundResource(Context context) {
        return getBackgroundRes(context);
    }

    public static int getBackgroundResId(Context context) {
        return getBackgroundRes(context);
    }

    public static boolean isGoldTheme(Context context) {
        return new ThemeEngine(context).getThemePage() == 1;
    }

    public static boolean isSilverTheme(Context context) {
        return new ThemeEngine(context).getThemePage() == 2;
    }

    public static boolean isBlueTheme(Context context) {
        return new ThemeEngine(context).getThemePage() == 3;
    }

    /**
     * The primary, secondary and tertiary checks map to gold, silver and blue in that order.
     */
    public static boolean isPrimaryTheme(Context context) {
        return isGoldTheme(context);
    }

    public static boolean isSecondaryTheme(Context context) {
        return isSilverTheme(context);
    }

    public static boolean isTertiaryTheme(Context context) {
        return isBlueTheme(context);
    }

    /** The themed images need the network, as on the Glossy home. */
    public static boolean useThemedCategoryImage(Context context) {
        // Only network availability decides the answer; the theme is not consulted.
        return isNetworkAvailable(context);
    }

    // Device and network

    public static boolean isTvDevice(Context context) {
        // Decides by the current UI mode type that UiModeManager reports, not by device features.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isTv(Context context) {
        return isTvDevice(context);
    }

    public static boolean isTvBox(Context context) {
        return isTvDevice(context);
    }

    public static boolean isTelevision(Context context) {
        return isTvDevice(context);
    }

    public static boolean isTvMode(Context context) {
        return isTvDevice(context);
    }

    /** Lists take key focus on TV. */
    public static Boolean isFocusEnabled(Context context) {
        // Gives the same answer as isTvDevice, boxed as a Boolean.
        return isTvDevice(context);
    }

    /** A large or bigger screen (more grid columns). */
    public static Boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout; the size constants rise from small to xlarge,
        // so a value of at least LARGE accepts both large and xlarge.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreen(Context context) {
        return isTablet(context);
    }

    public static boolean isWideLayout(Context context) {
        return isTablet(context);
    }

    /** Width in pixels of one column when the screen width is split into columns. */
    public static int getColumnWidth(Context context, int columns) {
        // Integer division drops the remainder: e.g. 1920 pixels over 7 columns gives 274, and
        // zero columns throws ArithmeticException.
        return context.getResources().getDisplayMetrics().widthPixels / columns;
    }

    public static int getItemWidth(Context context, int columns) {
        return getColumnWidth(context, columns);
    }

    public static boolean isNetworkAvailable(Context context) {
        // With no active network, getActiveNetworkInfo gives null, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** No ad-free purchase exists in this build. */
    public static boolean isAdFree(Context context) {
        return false;
    }

    /** Categories and channels with adult names are behind the parental password. */
    public static boolean isProtected(String name) {
        if (name == null) {
            return false;
        }
        // Lower-casing with Locale.ROOT makes the match independent of the device language. It is
        // a substring match, so any name containing the text counts, e.g. "Adults Only" or "XXXL".
        String text = name.toLowerCase(Locale.ROOT);
        return text.contains("adult") || text.contains("xxx") || text.contains("18+");
    }

    /**
     * This and the next two methods are aliases of isProtected.
     */
    public static boolean isRestricted(String name) {
        return isProtected(name);
    }

    public static boolean isLocked(String name) {
        return isProtected(name);
    }

    public static boolean isLockedCategory(String name) {
        return isProtected(name);
    }

    // Players: volume and subtitles

    public static int getVolumeLevel(Context context, boolean max, AudioManager audioManager) {
        // Both values refer to STREAM_MUSIC, the stream that setupAudio binds the volume keys to.
        return max ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getVolume(Context context, boolean max, AudioManager audioManager) {
        return getVolumeLevel(context, max, audioManager);
    }

    public static int getStreamVolume(Context context, boolean max, AudioManager audioManager) {
        return getVolumeLevel(context, max, audioManager);
    }

    public static boolean isMuted(AudioManager audioManager) {
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    public static boolean isVolumeFixed(AudioManager audioManager) {
        return audioManager.isVolumeFixed();
    }

    public static boolean isHighContrast(Context context) {
        // Reads a secure setting by its string name; 0 (off) when the setting is absent.
        return Settings.Secure.getInt(context.getContentResolver(), "high_text_contrast_enabled", 0) == 1;
    }

    public static boolean isNavigationBarHidden(Activity activity) {
        // True while the HIDE_NAVIGATION flag set by applyWindowStyle is still present on the
        // decor view.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    /** The subtitle scale for the system caption font scale; larger on big screens. */
    public static float scaleFont(float fontScale, boolean large) {
        // For example, a caption scale of 1.2 on a large screen gives 1.5; on other screens the
        // scale is returned unchanged.
        return large ? fontScale * 1.25f : fontScale;
    }

    public static float adjustFontScale(float fontScale, boolean large) {
        return scaleFont(fontScale, large);
    }

    public static float computeFontScale(float fontScale, boolean large) {
        return scaleFont(fontScale, large);
    }

    public static float computeSubtitleScale(float fontScale, boolean large) {
        return scaleFont(fontScale, large);
    }

    /** Subtitle height as a fraction of the view (media3's default fraction 0.0533 times scale). */
    public static float getSubtitleSize(Context context, float scale) {
        // For example, a scale of 1.5 gives about 0.08 of the view height.
        return 0.0533f * scale;
    }

    public static float getSubtitleTextSize(Context context, float scale) {
        return getSubtitleSize(context, scale);
    }

    public static String getQualityName(int height) {
        // Thresholds are checked from the top down, so heights between two steps fall to the lower
        // name: 1080 gives "Full HD", 900 gives "HD" and 719 gives "SD".
        if (height >= 2160) {
            return "4K";
        } else if (height >= 1440) {
            return "2K";
        } else if (height >= 1080) {
            return "Full HD";
        } else if (height >= 720) {
            return "HD";
        }
        return "SD";
    }

    // Text formatting

    public static CharSequence fromHtml(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * formatError passes its text straight through fromHtml, so error messages may carry HTML
     * tags.
     */
    public static CharSequence formatError(String text) {
        return fromHtml(text);
    }

    /** "2h 15m" */
    public static String formatDuration(int hours, int minutes) {
        // No zero padding is added, so 2 hours and 5 minutes give "2h 5m".
        return hours + "h " + minutes + "m";
    }

    /** A time stored by w_2.W (milliseconds) as a date; other text is returned as it is. */
    public static String formatDate(String millis) {
        try {
            // The text must be whole milliseconds and is formatted in the device's default time
            // zone; non-numeric or empty text fails parseLong and is returned unchanged.
            return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** An Xtream expiry date (Unix seconds) as a date; other text is returned as it is. */
    public static String formatExpiryDate(String seconds) {
        // Uses the device locale for month names, while the one-argument formatExpiry uses English
        // names.
        return formatExpiry(seconds, Locale.getDefault());
    }

    public static String formatExpiry(String seconds) {
        return formatExpiry(seconds, Locale.ENGLISH);
    }

    private static String formatExpiry(String seconds, Locale locale) {
        try {
            // Seconds are multiplied by 1000 for Date; text such as "Unlimited" fails parseLong
            // and is returned as it is.
            return new SimpleDateFormat("dd MMM yyyy", locale).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** An EPG time "yyyy-MM-dd HH:mm:ss" as "HH:mm" or "hh:mm a"; other text is returned as it is. */
    public static String formatTime(String time, boolean is24Hour) {
        try {
            // The short EPG gives epoch seconds (start_timestamp), the catch-up list dates.
            Date date = time.matches("\\d+") ? new Date(Long.parseLong(time) * 1000L)
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time);
            // Text of digits only is read as seconds. Any parse failure returns the input
            // unchanged, so a null time comes back as null.
            return new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm a", Locale.getDefault()).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    public static String formatSize(long bytes) {
        // Uses binary units with one decimal in English format: 1023 gives "1023 B" and 1536 gives
        // "1.5 KB", and sizes of 1024 GB or more still read in GB.
        if (bytes < 1024L) {
            return bytes + " B";
        } else if (bytes < 1024L * 1024L) {
            return String.format(Locale.ENGLISH, "%.1f KB", bytes / 1024f);
        } else if (bytes < 1024L * 1024L * 1024L) {
            return String.format(Locale.ENGLISH, "%.1f MB", bytes / (1024f * 1024f));
        }
        return String.format(Locale.ENGLISH, "%.1f GB", bytes / (1024f * 1024f * 1024f));
    }

    /** A movie container as a file suffix: "mp4" or ".mp4" gives ".mp4" (".mp4" when empty). */
    public static String fileSuffix(String container) {
        // Trims, drops one leading dot and adds a single dot back: " .mkv " gives ".mkv", while
        // null or "." gives ".mp4".
        String extension = container == null ? "" : container.trim();
        if (extension.startsWith(".")) {
            extension = extension.substring(1);
        }
        return "." + (extension.isEmpty() ? "mp4" : extension);
    }

    public static String getContainerExtension(String container) {
        return fileSuffix(container);
    }

    public static String formatExtension(String container) {
        return fileSuffix(container);
    }

    /** Five stars for a rating out of 10: the stars past the rating are hidden. */
    public static void showRating(String rating, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        int stars;
        try {
            // The rating out of 10 is halved and rounded half up: 7.0 gives 4 stars (3.5 rounded),
            // 6.8 gives 3 (3.4), and a rating above 10 still shows only five. Invalid or null text
            // shows none.
            stars = Math.round(Float.parseFloat(rating) / 2f);
        } catch (Exception e) {
            stars = 0;
        }
        ImageView[] views = {star1, star2, star3, star4, star5};
        for (int i = 0; i < views.length; i++) {
            // INVISIBLE keeps the space of the hidden stars, so the row does not shift.
            views[i].setVisibility(i < stars ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The video id of a YouTube address (v=... or youtu.be/...). */
    public static String getYoutubeId(String url) {
        Uri uri = Uri.parse(url);
        // Takes the v query parameter when present, otherwise the last path segment, as in short
        // links where the id is the path; with neither, the result is null.
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }

    /** The path or the name of a picked file. */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A content URI yields only its display name, so the result is a file name rather than a
        // path; an empty cursor or a null name falls back to the URI path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    // Sign-in and the home screen

    /** A server address as the login uses it: with a scheme and ending with "/". */
    public static String normalizeUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return "";
        }
        String address = url.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        return address.endsWith("/") ? address : address + "/";
    }

    /** A preference key of this installation (prefs "xt_sync_sb"). */
    public static String prefKey(Context context, String key) {
        // Prefixes the package name and a dot, so key "user" becomes the package name followed by
        // ".user".
        return context.getPackageName() + "." + key;
    }

    /**
     * Opens the home screen of the signed-in session and closes the calling screen. A single
     * stream, a playlist and local videos have their own homes; an Xtream account ("stream" or
     * "one_ui") gets the home of the theme (int pref "is_theme"): 2 VUI, 3 One UI, 4 Black Panther,
     * 5 Halloween, 6 Christmas (the only theme with the snowfall setting), 7 MovieUI, anything
     * else Glossy.
     */
    public static void openHome(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        // An unset login_type reads as "none" and, like any Xtream type, selects the home by
        // theme.
        String loginType = prefs.getString("login_type", "none");
        String home;
        if ("single_stream".equals(loginType)) {
            home = "SingleStreamActivity";
        } else if ("playlist".equals(loginType)) {
            home = "PlaylistActivity";
        } else if ("videos".equals(loginType)) {
            home = "LocalStorageActivity";
        } else {
            // is_theme is shared with getBackgroundRes, where only 2 and 3 have their own
            // backgrounds.
            switch (prefs.getInt("is_theme", 0)) {
                case 2:
                    home = "VUIActivity";
                    break;
                case 3:
                    home = "OneUIActivity";
                    break;
                case 4:
                    home = "BlackPantherActivity";
                    break;
                case 5:
                    home = "HalloweenUIActivity";
                    break;
                case 6:
                    home = "ChristmasUIActivity";
                    break;
                case 7:
                    home = "MovieUIActivity";
                    break;
                default:
                    home = "GlossyActivity";
                    break;
            }
        }
        Intent intent = new Intent();
        // By name, so that this class builds before the home screens do.
        intent.setClassName(activity, "com.selrotra.br.activity.ui." + home);
        // CLEAR_TOP removes any screens above an existing instance of that home in the task; the
        // caller then finishes itself as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The home key of the inner screens. */
    public static void goHome(Activity activity) {
        // This and the four aliases below all run openHome, so each one also finishes the calling
        // activity.
        openHome(activity);
    }

    public static void handleHomeKey(Activity activity) {
        openHome(activity);
    }

    public static void openMenu(Activity activity) {
        openHome(activity);
    }

    /** A stored Xtream session goes straight home; the home checks the login again. */
    public static void autoLogin(Activity activity) {
        openHome(activity);
    }

    /** After an account switch: the new session's home. */
    public static void refreshActivity(Activity activity) {
        openHome(activity);
    }

    /**
     * Starts a session for another account: with fresh set, the previous account's catalogue and
     * its download dates are forgotten, so the home downloads the new one.
     */
    public static void prepareSession(Activity activity, boolean fresh) {
        // With fresh false, nothing is changed.
        if (fresh) {
            // For each of live, movie and series, the count is set to 0 and the list and category
            // JSON are reset; putString with null removes those keys.
            SharedPreferences.Editor json = activity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
            for (String type : new String[]{"live", "movie", "series"}) {
                json.putInt(type + "_size_all", 0);
                json.putString("json_" + type, null);
                json.putString("json_" + type + "_cat", null);
            }
            json.apply();
            // The dates are cleared in streambox_sph while the catalogues live in streambox_json;
            // both edits are applied asynchronously with apply.
            SharedPreferences.Editor session = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit();
            session.putString("date_tv", "");
            session.putString("date_movies", "");
            session.putString("date_series", "");
            session.apply();
        }
    }

    // HTTP

    private static String address(String url) {
        // Only addresses that begin with PANEL_URL are rewritten: the prefix is swapped for the
        // panel system property when it is set, and the rest of the path and query is kept.
        if (url.startsWith(PANEL_URL)) {
            return System.getProperty("selrotra.panel.url", PANEL_URL) + url.substring(PANEL_URL.length());
        }
        return url;
    }

    /**
     * Posts the form to url and returns the reply; when the post fails, the same fields are sent
     * as a GET query (as the catalogue loaders do).
     */
    public static String fetch(String url, ApiRequest request) throws IOException {
        String address = address(url);
        try {
            // The first attempt is a POST through RequestHelper; any IOException, including an
            // HTTP status of 400 or more, triggers the GET fallback.
            return RequestHelper.request(address, request);
        } catch (IOException e) {
            StringBuilder query = new StringBuilder(address);
            for (int i = 0; i < request.parts.size(); i++) {
                String[] part = request.parts.get(i);
                // Each part is a name-value pair, joined as ?a=1&b=2 with the values appended as
                // stored; if the GET also fails, its exception reaches the caller.
                query.append(i == 0 ? "?" : "&").append(part[0]).append("=").append(part[1]);
            }
            return RequestHelper.get(query.toString());
        }
    }

    public static String fetchResponse(String url, ApiRequest request) throws IOException {
        return fetch(url, request);
    }

    /** The cast of a movie from the movie-credits service. */
    public static String fetchCredits(String tmdbId, String apiKey) throws IOException {
        // The base address comes from a system property when it is set, otherwise TMDB_URL; for
        // example, id 550 requests movie/550/credits with the key as api_key.
        return RequestHelper.get(System.getProperty("selrotra.credits.url", TMDB_URL) + "movie/" + tmdbId + "/credits?api_key=" + apiKey);
    }
}
