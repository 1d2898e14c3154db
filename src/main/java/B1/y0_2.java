/*
 * run does no work and returns the shared F5.u_2.C value.
 */
package B1;

public final class y0_2 implements e_2 {

    @Override
    public final F5.y_2 run() {
        return F5.u_2.C;
    }
}
