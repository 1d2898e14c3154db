// Stand-in for the YouTube player library's player controller type (ClickDispatcher kind 19); no
// YouTube player runs here.
package media;

public class MediaController {
}
