// Stand-in for gRPC's PerfMark task scope (grpc).
package misc;

public final class TraceScope {
    public static final Object current = new Object();

    public static void begin() {
    }
}
