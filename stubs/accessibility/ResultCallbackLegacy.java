// Stand-in for accessibility.ResultCallbackLegacy, part of androidx.core's accessibility internals:
// just the members the code names.
package accessibility;

public class ResultCallbackLegacy {
    public ResultCallbackLegacy(Object a0) {
    }
}
