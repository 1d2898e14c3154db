// Stand-in for core.VideoSize, part of a media3 / library internal: just the members the code
// names.
package core;

public class VideoSize {
}
