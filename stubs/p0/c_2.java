// Stand-in for media3's CueGroup (obfuscated name in the decompiled code); it appears only in a
// Player.Listener callback that media3 never calls here.
package p0;

public class c_2 {
}
