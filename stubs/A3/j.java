// Stand-in for Google datatransport's TransportContext (shrunk name j).
package A3;

public class j {
}
