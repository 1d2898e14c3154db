// AUTO-STUB Stand-in for functions.FunctionHolder.
package functions;

public class FunctionHolder {
    public static Object function;
}
