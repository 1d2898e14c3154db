// AUTO-STUB Stand-in for measurement.VarargFunction.
package measurement;

public class VarargFunction {
    public static Object apply(Object a0) {
        return null;
    }
}
