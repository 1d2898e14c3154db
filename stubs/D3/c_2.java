// Stand-in for datatransport's LogEventDropped.Reason (shrunk name).
package D3;

public enum c_2 {
    MESSAGE_TOO_OLD
}
