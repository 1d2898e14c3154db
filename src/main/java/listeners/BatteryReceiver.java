/*
 * Must be registered for battery broadcasts by its player. kind is stored but never read, so every
 * player gets the same behaviour.
 */
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;

/**
 * The players' battery icon: on each ACTION_BATTERY_CHANGED it sets the icon's level to the battery
 * percentage (kind: 0 download, 2 live, 3 local, 5 single-URL player).
 */
public final class BatteryReceiver extends BroadcastReceiver {
    public final ImageView icon;
    public final int kind;

    public BatteryReceiver(ImageView icon, int kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales level to 0–100: a level of 45 on a scale of 50 gives 90. A missing level (-1) or
        // a zero scale leaves the icon unchanged, which also avoids dividing by zero.
        if (level >= 0 && scale > 0) {
            icon.setImageLevel(level * 100 / scale);
        }
    }
}
