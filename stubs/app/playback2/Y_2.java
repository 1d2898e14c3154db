// Stand-in for media3's ExoPlayer interface (obfuscated name in the decompiled code); q() is
// getPlayWhenReady().
package app.playback2;

import androidx.media3.common.Player;

public interface Y_2 extends Player {
    boolean q();
}
