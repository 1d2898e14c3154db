// AUTO-STUB Stand-in for androidx.nemosofts.view.jsevaluator.interfaces.JsCallback.
package androidx.nemosofts.view.jsevaluator.interfaces;

public class JsCallback {
}
