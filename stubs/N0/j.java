// Stand-in for media3's DefaultTrackSelector.Parameters (media3-exoplayer; shrunk name j).
package N0;

public class j {
}
