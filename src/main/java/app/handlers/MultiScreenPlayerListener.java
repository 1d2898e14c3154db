/*
 * Reacts to events from the n0.W_2 callback interface for one of four screen slots of
 * MultipleScreenActivity. Only J and O do work. J shows the slot's screen, cap image and volume
 * icon and toggles its loading bar from a state code. O tears down the slot's player after an
 * error and puts the slot back to its empty look. Every other callback is an empty override
 * required by the interface. The slot number chooses which of the activity's numbered fields and
 * view ids are touched, and both methods write that shared activity state directly.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.MultipleScreenActivity;

import java.util.List;

import n0.h0_2;
import n0.n0_2;
import n0.p0_2;
import n0.s0_2;

public final class MultiScreenPlayerListener implements n0.W_2 {

    public final MultipleScreenActivity activity;
    /**
     * Slot 0 selects the first set of the activity's fields and view ids, 1 the second, 2 the
     * third, and any other value, 3 included, the fourth. This is the same mapping that
     * MultiScreenLongClickListener uses.
     */
    public final int slot;

    public MultiScreenPlayerListener(MultipleScreenActivity activity, int slot) {
        this.slot = slot;
        this.activity = activity;
    }

    /**
     * Only codes 3 and 2 change anything: 3 reveals the slot's widgets and hides the loading bar,
     * 2 shows the loading bar, and every other code leaves the views as they are. The boolean
     * argument is never read. For example, calls with 2 and then 3 on slot 1 first show
     * loadingBar2, then reveal screen2, ivMultipleCap2 and volumeIcon2 and hide loadingBar2. This
     * method never hides the revealed widgets again.
     */
    @Override
    public final void J(final int playbackState, final boolean playWhenReady) {
        // Logic to handle playback state changes for different slots
        switch (slot) {
            case 1:
                // Handle playback state for the second slot
                if (playbackState == 3) {
                    activity.findViewById(R.id.screen2).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ivMultipleCap2).setVisibility(View.VISIBLE);
                    activity.volumeIcon2.setVisibility(View.VISIBLE);
                }
                if (playbackState == 3) {
                    activity.loadingBar2.setVisibility(View.GONE);
                } else if (playbackState == 2) {
                    activity.loadingBar2.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                // Handle playback state for the third slot
                if (playbackState == 3) {
                    activity.findViewById(R.id.screen3).setVisibility(View.VISIBLE);
                    activity.volumeIcon3.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ivMultipleCap3).setVisibility(View.VISIBLE);
                }
                if (playbackState == 3) {
                    activity.loadingBar3.setVisibility(View.GONE);
                } else if (playbackState == 2) {
                    activity.loadingBar3.setVisibility(View.VISIBLE);
                }
                break;

            // Default sits before case 0, but case labels match regardless of order, so only slots
            // other than 0, 1 and 2 land here.
            default:
                // Handle playback state for the fourth slot
                if (playbackState == 3) {
                    activity.findViewById(R.id.screen4).setVisibility(View.VISIBLE);
                    activity.volumeIcon4.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ivMultipleCap4).setVisibility(View.VISIBLE);
                }
                if (playbackState == 3) {
                    activity.loadingBar4.setVisibility(View.GONE);
                } else if (playbackState == 2) {
                    activity.loadingBar4.setVisibility(View.VISIBLE);
                }
                break;

            case 0: // first slot
                // Handle playback state for the first slot
                if (playbackState == 3) {
                    activity.findViewById(R.id.screen1).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ivMultipleCap1).setVisibility(View.VISIBLE);
                    activity.volumeIcon1.setVisibility(View.VISIBLE);
                    // Only the first slot resets isPlayerMode, and only on code 3; the other slots
                    // never touch the flag.
                    activity.isPlayerMode = false;
                }
                if (playbackState == 3) {
                    activity.loadingBar1.setVisibility(View.GONE);
                } else if (playbackState == 2) {
                    activity.loadingBar1.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * Empty, so n0_2 events are ignored. The same holds for every empty override below, none of
     * which changes the slot's views.
     */
    @Override
    public final void f(final n0_2 playbackParameters) {
    }

    /**
     * Releases the slot's player if one is set, then resets the slot: loading bar gone, empty icon
     * shown, screen INVISIBLE, cap image GONE, and a short toast with the error's message. The
     * view reset and the toast run even when the player field is already null, so a repeated error
     * still resets the slot and shows a toast.
     */
    @Override
    public final void O(n0.Q_2 error) {
        // Handle playback errors for specific slots
        switch (slot) {
            case 1:
                // Release resources for the second player
                if (activity.secondPlayer != null) {
                    // f0(false), stop and p1 run in this order while the reference is still held.
                    // The field is nulled last, so a later long press on the slot passes null to
                    // removePlayer.
                    activity.secondPlayer.f0(false);
                    activity.secondPlayer.stop();
                    activity.secondPlayer.p1();
                    activity.secondPlayer = null;
                }
                activity.loadingBar2.setVisibility(View.GONE);
                activity.emptyIcon2.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the screen's layout space, unlike the GONE used for the cap
                // image on the next line.
                activity.findViewById(R.id.screen2).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.ivMultipleCap2).setVisibility(View.GONE);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case 2:
                // Release resources for the third player
                if (activity.thirdPlayer != null) {
                    activity.thirdPlayer.f0(false);
                    activity.thirdPlayer.stop();
                    activity.thirdPlayer.p1();
                    activity.thirdPlayer = null;
                }
                activity.loadingBar3.setVisibility(View.GONE);
                activity.emptyIcon3.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.screen3).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.ivMultipleCap3).setVisibility(View.GONE);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            default:
                // Release resources for the fourth player
                if (activity.fourthPlayer != null) {
                    activity.fourthPlayer.f0(false);
                    activity.fourthPlayer.stop();
                    activity.fourthPlayer.p1();
                    activity.fourthPlayer = null;
                }
                activity.loadingBar4.setVisibility(View.GONE);
                activity.emptyIcon4.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.screen4).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.ivMultipleCap4).setVisibility(View.GONE);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case 0: // first slot
                // Release resources for the first player
                if (activity.firstPlayer != null) {
                    activity.firstPlayer.f0(false);
                    activity.firstPlayer.stop();
                    activity.firstPlayer.p1();
                    activity.firstPlayer = null;
                }
                activity.loadingBar1.setVisibility(View.GONE);
                activity.emptyIcon1.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.screen1).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.ivMultipleCap1).setVisibility(View.GONE);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void A(s0_2 value) {
    }

    @Override
    public final void C(int index, n0.H_2 value) {
    }

    @Override
    public final void D(n0.U_2 value) {
    }

    @Override
    public final void D0(int value) {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void H(boolean flag) {
    }

    @Override
    public final void I(List list) {
    }

    /**
     * K takes the same n0.Q_2 type as O but does nothing; only O reacts to errors.
     */
    @Override
    public final void K(n0.Q_2 error) {
    }

    @Override
    public final void L(int first, int second) {
    }

    @Override
    public final void M(n0.V_2 value) {
    }

    @Override
    public final void N(n0.M_2 value) {
    }

    @Override
    public final void P(n0.e_2 value) {
    }

    @Override
    public final void Q(h0_2 value, int index) {
    }

    @Override
    public final void S(boolean flag) {
    }

    @Override
    public final void a(int value) {
    }

    @Override
    public final void c(boolean flag) {
    }

    @Override
    public final void d(int value) {
    }

    @Override
    public final void h(boolean flag) {
    }

    @Override
    public final void i(int index, n0.X_2 first, n0.X_2 second) {
    }

    @Override
    public final void q(int value, boolean flag) {
    }

    @Override
    public final void r(float value) {
    }

    @Override
    public final void s(n0.K_2 value) {
    }

    @Override
    public final void t(n0.S_2 value) {
    }

    @Override
    public final void v(int value) {
    }

    @Override
    public final void w(p0_2 value) {
    }

    @Override
    public final void x(n0.K_2 value) {
    }

    @Override
    public final void y(boolean flag) {
    }

    @Override
    public final void z(p0.c_2 value) {
    }
}
