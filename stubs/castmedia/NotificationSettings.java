// Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions
// (play-services-cast-framework), built through its full constructor (actions, compact indices, skip
// step, target activity, 27 resource ids, then three more settings); keeps the first four.
package castmedia;

import com.google.android.gms.internal.cast.H_2;

public class NotificationSettings {
    public static final H_2 DEFAULT_ACTIONS = new H_2();
    public static final int[] DEFAULT_COMPACT_ACTION_INDICES = {0, 1};

    public final H_2 actions;
    public final int[] compactActionIndices;
    public final long skipStepMs;
    public final String targetActivityClassName;

    /**
     * Keeps only the first four arguments and drops every resource id and setting after them,
     * whereas the real NotificationOptions stores all of them.
     */
    public NotificationSettings(H_2 actions, int[] compactActionIndices, long skipStepMs, String targetActivityClassName,
            int smallIcon, int stopLiveStreamDrawable, int pauseDrawable, int playDrawable, int skipNextDrawable,
            int skipPrevDrawable, int forwardDrawable, int forward10Drawable, int forward30Drawable,
            int rewindDrawable, int rewind10Drawable, int rewind30Drawable, int disconnectDrawable,
            int imageSizeDimen, int castingToDeviceString, int stopLiveStreamString, int pauseString,
            int playString, int skipNextString, int skipPrevString, int forwardString, int forward10String,
            int forward30String, int rewindString, int rewind10String, int rewind30String, int disconnectString,
            Object actionsProvider, boolean flag1, boolean flag2) {
        this.actions = actions;
        this.compactActionIndices = compactActionIndices;
        this.skipStepMs = skipStepMs;
        this.targetActivityClassName = targetActivityClassName;
    }
}
