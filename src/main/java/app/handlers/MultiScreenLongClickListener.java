/*
 * Handles a long press on one of four screen slots of MultipleScreenActivity. It passes that
 * slot's player field, loading bar, empty icon, screen and cap view ids, and volume icon to the
 * activity's removePlayer, then clears the player field. The slot number fixed at construction
 * picks which numbered set of fields is used.
 */
package app.handlers;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.MultipleScreenActivity;

public final class MultiScreenLongClickListener implements View.OnLongClickListener {

    /**
     * Slot 0 picks the first set, 1 the second and 2 the third. Any other value, 3 included, falls
     * to the default branch and acts on the fourth set.
     */
    public final int slot;
    public final MultipleScreenActivity activity;

    public MultiScreenLongClickListener(MultipleScreenActivity activity, int slot) {
        this.slot = slot; // Identifier for the player slot (0-3)
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View v) {
        // Remove the player from the specific slot based on the identifier
        switch (slot) {
            case 1:
                // Remove the second player
                activity.removePlayer(activity.secondPlayer,
                        activity.loadingBar2,
                        activity.emptyIcon2,
                        R.id.screen2,
                        R.id.ivMultipleCap2,
                        activity.volumeIcon2);
                // The field is cleared only after removePlayer has received the old reference. A
                // later long press on this slot therefore passes null to removePlayer.
                activity.secondPlayer = null;
                break;
                
            case 2:
                // Remove the third player
                activity.removePlayer(activity.thirdPlayer,
                        activity.loadingBar3,
                        activity.emptyIcon3,
                        R.id.screen3,
                        R.id.ivMultipleCap3,
                        activity.volumeIcon3);
                activity.thirdPlayer = null;
                break;
                
            // Default sits before case 0, but Java matches case labels regardless of their order,
            // so only values other than 0, 1 and 2 reach it.
            default:
                // Remove the fourth player
                activity.removePlayer(activity.fourthPlayer,
                        activity.loadingBar4,
                        activity.emptyIcon4,
                        R.id.screen4,
                        R.id.ivMultipleCap4,
                        activity.volumeIcon4);
                activity.fourthPlayer = null;
                break;
                
            case 0:
                // Remove the first player
                activity.removePlayer(activity.firstPlayer,
                        activity.loadingBar1,
                        activity.emptyIcon1,
                        R.id.screen1,
                        R.id.ivMultipleCap1,
                        activity.volumeIcon1);
                activity.firstPlayer = null;
                break;
        }
        // Returning true consumes the long press, so a click listener on the same view does not
        // also fire for it.
        return true; // Indicate that the long click was handled
    }
}
