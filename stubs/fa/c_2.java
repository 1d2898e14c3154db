// Stand-in for Okio's Source (okio, not served here; shrunk name c_2).
package fa;

public interface c_2 {
}
