// AUTO-STUB Stand-in for accessibility.FrameInfo.
package accessibility;

public class FrameInfo {
}
