// Stand-in for media3-ui's playback speed adapter of PlayerControlView (obfuscated name).
package D1;

public class l_2 {
}
