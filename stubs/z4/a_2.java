// Stand-in for a play-services binder proxy (shrunk name a_2).
package z4;

public class a_2 extends K4.a_2 {
}
