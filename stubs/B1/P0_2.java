// Stand-in for a media3-session internal (shrunk name P0_2): PlayerInfo.
package B1;

public class P0_2 {
}
