// Stand-in for androidx.nemosofts.view.jsevaluator.interfaces.JsCallback, part of an androidx
// internal: just the members the code names.
package androidx.nemosofts.view.jsevaluator.interfaces;

public class JsCallback {
}
