// Stand-in for accessibility.FrameInfo, part of androidx.core's accessibility internals: just the
// members the code names.
package accessibility;

public class FrameInfo {
}
