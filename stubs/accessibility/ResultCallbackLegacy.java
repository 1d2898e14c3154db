// AUTO-STUB Stand-in for accessibility.ResultCallbackLegacy.
package accessibility;

public class ResultCallbackLegacy {
    public ResultCallbackLegacy(Object a0) {
    }
}
