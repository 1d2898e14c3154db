// Stand-in for tracing.TraceImpl, part of PerfMark tracing (grpc): just the members the code names.
package tracing;

public class TraceImpl {
}
