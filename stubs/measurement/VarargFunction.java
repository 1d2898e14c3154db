// Stand-in for measurement.VarargFunction, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package measurement;

public class VarargFunction {
    public Object apply(Object a0) {
        return null;
    }
}
