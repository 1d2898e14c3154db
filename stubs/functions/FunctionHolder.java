// Stand-in for functions.FunctionHolder, part of RxJava's function holder (rxjava): just the
// members the code names.
package functions;

public class FunctionHolder {
    public Object function;
}
