/*
 * Implements B1.E0_2 with an i that always fails. A null function throws NullPointerException from
 * getClass; otherwise i throws ClassCastException.
 */
package app.handlers;

import B1.E0_2;
import B1.F_2;
import B1.o_2;
import B1.s_2;

public final class UnsupportedCastFunction implements E0_2{

    /**
     * The name and owner arguments are ignored.
     */
    public UnsupportedCastFunction(String name, o_2 owner) {

    }

    @Override
    public Object i(final F_2 function, final s_2 arguments, final int flags) {
        function.getClass();
        throw new ClassCastException();
    }

    public UnsupportedCastFunction() {
    }

}
