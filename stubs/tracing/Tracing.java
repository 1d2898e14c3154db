// AUTO-STUB Stand-in for tracing.Tracing.
package tracing;

public class Tracing {
    public static Object begin() {
        return null;
    }

    public static TraceImpl impl;
}
