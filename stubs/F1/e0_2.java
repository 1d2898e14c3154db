// Stand-in for an unidentified media3 class (shrunk name).
package F1;

public class e0_2 {
}
