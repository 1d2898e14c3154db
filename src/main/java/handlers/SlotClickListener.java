/*
 * One value, slot, encodes both the action and the slot number, split at 4.
 */
package handlers;

import android.view.View;

import com.selrotra.br.activity.MultipleScreenActivity;

/**
 * Clicks on the multi-screen slots: 0 to 3, an empty slot's icon, open the channel picker for slot
 * one to four (request codes 101 to 104); 4 to 7, a tile, make slot one to four the audible one.
 */
public final class SlotClickListener implements View.OnClickListener {
    public final MultipleScreenActivity activity;
    public final int slot;

    public SlotClickListener(MultipleScreenActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        if (slot < 4) {
            // The request code is 101 + slot, so slot 2 gives 103, the third slot's picker.
            activity.startFilterActivity(101 + slot);
        } else {
            // slot - 3 maps 4..7 to 1..4, so the tile with slot 5 makes slot two audible.
            activity.updateVolumeIcons(slot - 3);
        }
    }
}
