// Stand-in for media3-exoplayer's DefaultTrackSelector.Parameters (shrunk name).
package N0;

public class j {
}
