// Stand-in for kotlinx.coroutines' Deferred (shrunk name), a job.
package J9;

public class C_2 extends h0_2 {
}
