// AUTO-STUB Stand-in for core.VideoSize.
package core;

public class VideoSize {
}
