// AUTO-STUB Stand-in for source.MediaPeriodId.
package source;

public class MediaPeriodId {
}
