// Stand-in for media3-session's PlayerInfo (shrunk name).
package B1;

public class P0_2 {
}
