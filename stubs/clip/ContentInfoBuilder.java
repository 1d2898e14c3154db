// AUTO-STUB Stand-in for clip.ContentInfoBuilder.
package clip;

public class ContentInfoBuilder {
    public ContentInfoBuilder(Object a0, Object a1, Object a2) {
    }
}
