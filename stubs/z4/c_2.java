// Stand-in for a play-services client (shrunk name c_2).
package z4;

public class c_2 extends x4.f_2 {
}
