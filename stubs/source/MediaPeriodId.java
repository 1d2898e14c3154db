// Stand-in for source.MediaPeriodId, part of media3's source internals (media3-exoplayer): just the
// members the code names.
package source;

public class MediaPeriodId {
}
