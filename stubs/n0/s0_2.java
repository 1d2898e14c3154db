// Stand-in for media3's VideoSize (obfuscated name in the decompiled code); it appears only in
// Player.Listener callbacks that media3 never calls here.
package n0;

public class s0_2 {
}
