// AUTO-STUB Stand-in for tracing.TraceImpl.
package tracing;

public class TraceImpl {
}
