// Stand-in for media3-ui's DefaultTimeBar (invented name in the decompiled code); the single-URL
// player's controller layout uses it as exo_progress.
package widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.DefaultTimeBar;

public class PlayerTimeBar extends DefaultTimeBar {
    public PlayerTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
