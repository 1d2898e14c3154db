// Stand-in for datatransport's TransportContext (shrunk name).
package A3;

public class j {
}
