// Stand-in for Google datatransport's SQLiteEventStore as ClientHealthMetricsStore (shrunk name c_2).
package H3;

public interface c_2 {
}
