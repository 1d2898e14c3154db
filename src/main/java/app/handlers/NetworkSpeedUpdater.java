/*
 * A Runnable that pushes a measured speed into NetworkSpeedActivity's needle and text. The
 * activity is reached through the target field of an app.ui.ListCallback and cast, so run throws
 * ClassCastException unless target is a NetworkSpeedActivity. Kind 0 sets the needle straight to
 * the static currentAngle and writes the total speed. Any other kind animates the needle from
 * lastAngle to currentAngle and writes the download speed. Both angles are read from static fields
 * when run executes, not at construction.
 */
package app.handlers;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.selrotra.br.activity.NetworkSpeedActivity;

public final class NetworkSpeedUpdater implements Runnable {
    public final double speed;
    public final app.ui.ListCallback activity;
    public final int kind;

    public NetworkSpeedUpdater(app.ui.ListCallback callback, double speed, int kind) {
        this.kind = kind;
        this.activity = callback;
        this.speed = speed;
    }

    @Override
    public final void run(){
        switch (this.kind){
            default:
                NetworkSpeedActivity downloadActivity = (NetworkSpeedActivity)this.activity.target;
                 // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the two 0.5F values turn the
                 // needle around its own centre. The linear interpolator and the 500 ms duration
                 // keep the rotation at a constant speed.
                 RotateAnimation animation = new RotateAnimation(NetworkSpeedActivity.lastAngle, NetworkSpeedActivity.currentAngle, 1, 0.5F, 1, 0.5F);
                 animation.setInterpolator(new LinearInterpolator());
                 animation.setDuration(500L);
                 downloadActivity.needle.startAnimation(animation);
                 downloadActivity.downloadSpeedText.setText("Download Speed: " + NetworkSpeedActivity.formatSpeed(this.speed));
                 break;

            case 0:
                NetworkSpeedActivity totalActivity = (NetworkSpeedActivity)this.activity.target;
                // setRotation jumps to the angle at once, without animating.
                totalActivity.needle.setRotation(NetworkSpeedActivity.currentAngle);
                totalActivity.totalSpeedText.setText("Total Speed: " + NetworkSpeedActivity.formatSpeed(this.speed));
        }

    }
}
