// Stand-in for Guava's immediate void future (guava; shrunk name u_2).
package F5;

public class u_2 implements y_2 {
    public static final u_2 C = new u_2();
}
