// Stand-in for clip.ContentInfoBuilder, part of androidx.core's ContentInfoCompat internals: just
// the members the code names.
package clip;

public class ContentInfoBuilder {
    public ContentInfoBuilder(Object a0, Object a1, Object a2) {
    }
}
