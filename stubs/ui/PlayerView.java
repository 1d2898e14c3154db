// Stand-in for media3-ui's PlayerView (media3-ui), with the image-output lambda of older media3-ui.
package ui;

import android.content.Context;
import android.graphics.Bitmap;

public class PlayerView extends androidx.media3.ui.PlayerView {

    public PlayerView(Context context) {
        super(context);
    }

    /** Shows the image output's bitmap; media3-ui 1.8.0 has no such lambda. */
    public static void a(PlayerView view, Bitmap bitmap) {
    }
}
