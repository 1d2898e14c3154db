// Stand-in for kotlinx.coroutines' Deferred (shrunk name C_2).
package J9;

public class C_2 extends h0_2 {
}
