// Stand-in for media3's Player as the local player names it (invented name in the decompiled code);
// hasNextItem/hasPreviousItem are hasNextMediaItem/hasPreviousMediaItem.
package control;

import androidx.media3.common.Player;

public interface PlayerControls extends Player {
    boolean hasNextItem();

    boolean hasPreviousItem();
}
