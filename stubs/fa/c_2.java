// Stand-in for Okio's Source (okio; shrunk name c_2).
package fa;

public interface c_2 {
}
