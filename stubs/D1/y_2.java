// Stand-in for media3-ui's PlayerControlViewLayoutManager (obfuscated names): g resets the hide
// timers, q and r are the overflow show and hide animators.
package D1;

import android.animation.ValueAnimator;

public class y_2 {
    public final ValueAnimator q = new ValueAnimator();
    public final ValueAnimator r = new ValueAnimator();

    public void g() {
    }
}
