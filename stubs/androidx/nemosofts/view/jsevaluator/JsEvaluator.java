// AUTO-STUB Stand-in for androidx.nemosofts.view.jsevaluator.JsEvaluator.
package androidx.nemosofts.view.jsevaluator;

public class JsEvaluator {
    public static Object a(String a0, Object a1) {
        return null;
    }
}
