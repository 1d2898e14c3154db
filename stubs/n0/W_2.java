// Stand-in for media3's Player.Listener (obfuscated name and method names in the decompiled code).
// The four callbacks the players act on are forwarded from media3's names: O = onPlayerError,
// v = onPlaybackStateChanged, S = onIsPlayingChanged, J = onPlayerStateChanged (state first). The
// others are declared so that their implementors compile; media3 never calls them.
package n0;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.util.List;

import p0.c_2;

public interface W_2 extends Player.Listener {
    @Override
    default void onPlayerError(PlaybackException error) {
        O(new Q_2(error));
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        v(playbackState);
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        S(isPlaying);
    }

    @Override
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // media3 still calls this deprecated callback beside onPlaybackStateChanged, and also when
        // only playWhenReady changes, so J can run where v does not, and both run on one state
        // change.
        J(playbackState, playWhenReady);
    }

    default void O(Q_2 error) {
    }

    default void v(int playbackState) {
    }

    default void S(boolean isPlaying) {
    }

    default void J(int playbackState, boolean playWhenReady) {
    }

    default void A(s0_2 value) {
    }

    default void C(int value, H_2 item) {
    }

    default void D(U_2 value) {
    }

    default void D0(int value) {
    }

    default void G() {
    }

    default void H(boolean value) {
    }

    default void I(List value) {
    }

    default void K(Q_2 error) {
    }

    default void L(int first, int second) {
    }

    default void M(V_2 value) {
    }

    default void N(M_2 value) {
    }

    default void P(e_2 value) {
    }

    default void Q(h0_2 value, int reason) {
    }

    default void a(int value) {
    }

    default void c(boolean value) {
    }

    default void d(int value) {
    }

    default void f(n0_2 value) {
    }

    default void h(boolean value) {
    }

    default void i(int reason, X_2 first, X_2 second) {
    }

    default void q(int value, boolean flag) {
    }

    default void r(float value) {
    }

    default void s(K_2 value) {
    }

    default void t(S_2 value) {
    }

    default void w(p0_2 value) {
    }

    default void x(K_2 value) {
    }

    default void y(boolean value) {
    }

    default void z(c_2 value) {
    }
}
