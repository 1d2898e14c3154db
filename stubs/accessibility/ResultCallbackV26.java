// Stand-in for accessibility.ResultCallbackV26, part of androidx.core's accessibility internals:
// just the members the code names.
package accessibility;

public class ResultCallbackV26 {
    public ResultCallbackV26(Object a0) {
    }
}
