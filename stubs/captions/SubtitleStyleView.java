// Stand-in for media3-ui's SubtitleView (invented name in the decompiled code). media3's SubtitleView
// is final, so no view in a layout can be of this type.
package captions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SubtitleStyleView extends FrameLayout {
    public SubtitleStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
