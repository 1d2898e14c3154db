// Stand-in for Okio's BufferedSource (okio; shrunk name s_2).
package fa;

public interface s_2 {
}
