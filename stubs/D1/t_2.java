// Stand-in for media3-ui's PlayerControlView (obfuscated names in the decompiled code): the fields
// and methods its settings-menu click kinds (ViewClickHandler 4-7) reach; media3-ui's own view
// handles these clicks in the app, so nothing here is called.
package D1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import n0.n0_2;

public class t_2 extends FrameLayout {
    public Player K0;
    public SettingsAdapter G;
    public PopupWindow L_2;
    public View d0;
    public l_2 H_3;
    public h_2 J;

    public t_2(Context context) {
        super(context);
    }

    public static void a(t_2 view) {
    }

    public void e(Object adapter, View anchor) {
    }

    /** The player the control view drives: v0 = isCommandAvailable, L0/X = track selection parameters. */
    public interface Player {
        boolean v0(int command);

        n0_2 L0();

        void X(n0_2 parameters);
    }

    /** The settings list adapter; f holds the subtexts. */
    public static class SettingsAdapter {
        public Object f;
    }
}
