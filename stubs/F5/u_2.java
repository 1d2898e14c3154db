// Stand-in for guava's immediate future (as shaded into media3), shrunk name; C is the immediate void future.
package F5;

public class u_2 implements y_2 {
    public static final u_2 C = new u_2();
}
