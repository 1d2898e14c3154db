// Stand-in for tracing.Tracing, part of PerfMark tracing (grpc): just the members the code names.
package tracing;

public class Tracing {
    public static Object begin() {
        return null;
    }

    public static TraceImpl impl;
}
