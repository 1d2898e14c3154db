// Stand-in for androidx.nemosofts.view.jsevaluator.JsEvaluator, part of an androidx internal: just
// the members the code names.
package androidx.nemosofts.view.jsevaluator;

public class JsEvaluator {
    public static Object a(String a0, Object a1) {
        return null;
    }
}
