// AUTO-STUB Stand-in for accessibility.ResultCallbackV26.
package accessibility;

public class ResultCallbackV26 {
    public ResultCallbackV26(Object a0) {
    }
}
