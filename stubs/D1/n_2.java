// Stand-in for media3-ui's settings view holder of PlayerControlView (obfuscated names): x the
// control view, s the bound adapter, r the list (I is the adapter position of a holder).
package D1;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class n_2 {
    public t_2 x;
    public RecyclerView.Adapter s;
    public SettingsList r;

    public static class SettingsList extends RecyclerView {
        public SettingsList(Context context) {
            super(context);
        }

        /**
         * Always NO_POSITION, unlike RecyclerView, which finds the real position.
         */
        public int I(Object holder) {
            return NO_POSITION;
        }
    }
}
