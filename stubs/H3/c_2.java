// Stand-in for datatransport's ClientHealthMetricsStore (shrunk name).
package H3;

public interface c_2 {
}
