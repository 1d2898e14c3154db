// Stand-in for media3's TrackSelectionParameters (obfuscated name in the decompiled code); it appears only in
// Player.Listener callbacks that media3 never calls here. a() and the builder steps d, i, g and b
// are what PlayerControlView's track menu (ViewClickHandler 5, 7) chains; they return this.
package n0;

public class n0_2 {
    public n0_2 a() {
        return this;
    }

    public n0_2 d(int value) {
        // Like i, g and b, this ignores its argument and returns this unchanged, whereas media3's
        // builder stores each setting.
        return this;
    }

    public n0_2 i(int value) {
        return this;
    }

    public n0_2 g() {
        return this;
    }

    public n0_2 b() {
        return this;
    }
}
