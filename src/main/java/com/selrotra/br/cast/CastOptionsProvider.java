/*
 * Supplies the cast framework's settings. It builds notification settings from resource ids looked
 * up by name and wraps them in media settings that name the framework's media intent receiver. It
 * then combines those with default launch settings, empty entry lists and default feature sets
 * into one `CastSettings`. No additional session providers are offered.
 */
package com.selrotra.br.cast;

import android.content.Context;

import com.google.android.gms.internal.cast.H_2;
import com.google.android.gms.internal.cast.e_2;

import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

import castlaunch.LaunchSettings;

import castframework.CastFeatureFlags;
import castframework.CastFeatureSet;
import castframework.CastOptionsSupplier;
import castframework.CastSettings;

import castmedia.MediaSettings;
import castmedia.NotificationSettings;

/**
 * Implements the supplier interface the cast framework queries for its configuration.
 */
public class CastOptionsProvider implements CastOptionsSupplier {

    @Override
    public CastSettings getCastOptions(Context context) {

        /** ***** Notification  ******* */
        H_2 actions = NotificationSettings.DEFAULT_ACTIONS;
        // Default actions and compact-view indices are taken unchanged from
        // `NotificationSettings`.
        int[] compactActionIndices = NotificationSettings.DEFAULT_COMPACT_ACTION_INDICES;
        // Each resource id is resolved by its string name through `AppUtils.getResourceIdByName`,
        // so renaming a resource key breaks the lookup.
        NotificationSettings notificationOptions =
                new NotificationSettings(actions, compactActionIndices, 10000L, null,
                        AppUtils.getResourceIdByName("smallIconDrawableResId"),
                        AppUtils.getResourceIdByName("stopLiveStreamDrawableResId"),
                        AppUtils.getResourceIdByName("pauseDrawableResId"),
                        AppUtils.getResourceIdByName("playDrawableResId"),
                        AppUtils.getResourceIdByName("skipNextDrawableResId"),
                        AppUtils.getResourceIdByName("skipPrevDrawableResId"),
                        AppUtils.getResourceIdByName("forwardDrawableResId"),
                        AppUtils.getResourceIdByName("forward10DrawableResId"),
                        AppUtils.getResourceIdByName("forward30DrawableResId"),
                        AppUtils.getResourceIdByName("rewindDrawableResId"),
                        AppUtils.getResourceIdByName("rewind10DrawableResId"),
                        AppUtils.getResourceIdByName("rewind30DrawableResId"),
                        AppUtils.getResourceIdByName("disconnectDrawableResId"),
                        AppUtils.getResourceIdByName("notificationImageSizeDimenResId"),
                        AppUtils.getResourceIdByName("castingToDeviceStringResId"),
                        AppUtils.getResourceIdByName("stopLiveStreamStringResId"),
                        AppUtils.getResourceIdByName("pauseStringResId"),
                        AppUtils.getResourceIdByName("playStringResId"),
                        AppUtils.getResourceIdByName("skipNextStringResId"),
                        AppUtils.getResourceIdByName("skipPrevStringResId"),
                        AppUtils.getResourceIdByName("forwardStringResId"),
                        AppUtils.getResourceIdByName("forward10StringResId"),
                        AppUtils.getResourceIdByName("forward30StringResId"),
                        AppUtils.getResourceIdByName("rewindStringResId"),
                        AppUtils.getResourceIdByName("rewind10StringResId"),
                        AppUtils.getResourceIdByName("rewind30StringResId"),
                        AppUtils.getResourceIdByName("disconnectStringResId"),
                        null, false, false);

        /** ***** Media Options  ******* */
        MediaSettings mediaOptions =
                new MediaSettings("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null,
                        notificationOptions, false, true);

        // Both lists are passed to `CastSettings` empty.
        ArrayList primaryEntries = new ArrayList<>();
        LaunchSettings launchOptions = new LaunchSettings();
        ArrayList extraEntries = new ArrayList<>();
        // If the default value is null, this throws before any settings object is returned, so the
        // caller gets an exception instead of settings.
        if (CastSettings.DEFAULT_VALUE == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        CastFeatureSet featureSet = CastSettings.DEFAULT_FEATURE_SET;
        CastFeatureFlags featureFlags = CastSettings.DEFAULT_FEATURE_FLAGS;
        // The double argument is the float literal 0.05 widened to double, which is why it prints
        // as 0.05000000074505806.
        return new CastSettings("CC1AD845", primaryEntries, false, launchOptions, true, mediaOptions, true,
                0.05000000074505806, false, false, false, extraEntries, true, false, featureSet, featureFlags);
    }

    @Override
    public List<e_2> getAdditionalSessionProviders(Context context) {
        // Returns null rather than an empty list.
        return null;
    }
}
