// Stand-in for com.google.android.gms.cast.framework.CastOptions (play-services-cast-framework), built
// through its full constructor as CastOptions.Builder.build() does; keeps the settings it is given.
package castframework;

import castlaunch.LaunchSettings;

import castmedia.MediaSettings;

import java.util.List;

public class CastSettings {
    public static final Object DEFAULT_VALUE = new Object();
    public static final CastFeatureSet DEFAULT_FEATURE_SET = new CastFeatureSet();
    public static final CastFeatureFlags DEFAULT_FEATURE_FLAGS = new CastFeatureFlags();

    public final String receiverApplicationId;
    public final List supportedNamespaces;
    public final boolean stopReceiverApplicationWhenEndingSession;
    public final LaunchSettings launchOptions;
    public final boolean resumeSavedSession;
    public final MediaSettings castMediaOptions;
    public final boolean enableReconnectionService;
    public final double volumeDeltaBeforeIceCreamSandwich;

    public CastSettings(String receiverApplicationId, List supportedNamespaces,
            boolean stopReceiverApplicationWhenEndingSession, LaunchSettings launchOptions,
            boolean resumeSavedSession, MediaSettings castMediaOptions, boolean enableReconnectionService,
            double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6Support, boolean outputSwitcherEnabled,
            boolean remoteToLocalEnabled, List sessionTransferNamespaces, boolean sessionTransferEnabled,
            boolean castConnectEnabled, CastFeatureSet featureSet, CastFeatureFlags featureFlags) {
        // Drops the last eight arguments, enableIpv6Support through featureFlags, all of which
        // CastOptions keeps.
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces;
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich;
    }
}
