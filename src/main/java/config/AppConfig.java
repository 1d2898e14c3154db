/*
 * Holds process-wide mutable statics that screens read and write directly, with no synchronisation
 * and no persistence. Values last only as long as the process and return to these defaults after a
 * restart. The lists are raw ArrayLists, so readers cast their elements. Each list and its index
 * are separate fields, and nothing here keeps them consistent. Refresh flags are "0" or "1"
 * strings, and the setting flags are boxed Booleans.
 */
package config;

import java.util.ArrayList;

/**
 * App-wide values: the app maker's remote settings (ads, web links; nothing sets them here, so ads
 * and the promo stay off), the channel and episode lists handed to the players, and flags passed
 * between screens.
 */
public class AppConfig {

    public static final int APP_ID = 0;
    public static final int CONFIG_VERSION = 1;
    public static final int DEFAULT_MODE = 0;
    public static final int LIVE_KEY_UPDATE_TV = 0;
    /**
     * Plain ints starting at 0; nothing in this class assigns them.
     */
    public static int mode = 0;
    public static int state = 0;
    public static int flag = 0;

    /** Left empty: a non-empty list stops the sign-in (SignInClickListener). */
    public static ArrayList pendingItems = new ArrayList();

    /** Notifications (G) and the one shown on the web page (F). */
    public static ArrayList G = new ArrayList();
    public static int F = 0;

    /** Home poster slideshow. */
    public static ArrayList rotationItems = new ArrayList();
    /**
     * No bounds are kept here, so this index is valid only while it is below rotationItems' size.
     */
    public static int rotationIndex = 0;

    /** The live channel list the player walks and the index of the channel playing. */
    public static ArrayList channels = new ArrayList();
    /**
     * Nothing here keeps this below channels.size(); whoever replaces the list must also reset the
     * index.
     */
    public static int channelIndex = 0;

    /** The series episodes the episode player walks and the index of the one playing. */
    public static ArrayList episodes = new ArrayList();
    public static int currentEpisodeIndex = 0;

    /** "1" after a background refresh (DataSyncTask) replaced that catalogue; home shows it. */
    public static String tvRefreshFlag = "0";
    /**
     * These are strings, so readers must compare them with equals("1") rather than ==.
     */
    public static String moviesRefreshFlag = "0";
    public static String seriesRefreshFlag = "0";

    /** A setting changed: the settings menu (themeChanged) and the home screens recreate. */
    public static Boolean themeChanged = false;
    /**
     * Boxed Booleans: unboxing them throws only if a caller assigns null.
     */
    public static Boolean needsRecreate = false;

    /** Links of the dialogs: upgrade page, promo image (webMessage) and its link. */
    public static String dialogLinkUrl = "";
    public static String webMessage = "";
    public static String webUrl = "";
    public static String webTitle = "";
    public static String webOpenMode = "";

    /** Ads (never enabled). */
    public static Boolean adsEnabled = false;
    public static String adNetwork = "";
    public static String bannerUnitId = "";
    public static Boolean interstitialEnabled = false;
    public static int interstitialCounter = 0;
    public static int interstitialInterval = 3;
    public static Boolean bannerId = false;
    public static Boolean bannerPlacement = false;
    public static boolean nativeAdEnabled = false;
    public static boolean bannerAdEnabled = false;
    public static boolean interstitialAdEnabled = false;
    public static boolean rewardAdEnabled = false;
    public static boolean appOpenAdEnabled = false;
    public static boolean nonPersonalizedAds = false;
    public static String nativeAdUnitId = "";
    public static String appOpenAdUnitId = "";
    public static boolean adsOnHome = false;
    public static boolean adsOnLive = false;
    public static boolean adsOnMovies = false;
    public static boolean adsOnSeries = false;
    public static boolean adsOnPlayer = false;
    public static boolean showFullscreenAd = false;
    public static String preloadAdUnitId = "";
    public static String fullscreenAdUnitId = "";

    /** Watch-time countdown before a rewarded ad in the players (off). */
    public static int timeoutMinutes = 30;
    /**
     * timeoutMinutes is mutable and starts equal to this constant, but changing one never changes
     * the other.
     */
    public static final int SLEEP_MINUTES = 30;
    /**
     * Each player kind has a primitive enabled switch here and a boxed flag below; all of them
     * start false.
     */
    public static boolean liveSleepTimerEnabled = false;
    public static boolean movieSleepTimerEnabled = false;
    public static boolean episodeSleepTimerEnabled = false;
    public static boolean localSleepTimerEnabled = false;
    public static boolean singleUrlSleepTimerEnabled = false;
    public static Boolean liveTimerFlag = false;
    public static Boolean movieTimerFlag = false;
    public static Boolean episodesTimerFlag = false;
    public static Boolean localTimerFlag = false;
    public static Boolean singleUrlTimerFlag = false;
}
