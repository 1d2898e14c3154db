// Stand-in for Firebase's LibraryVersionComponent factory reading a version from the context (firebase-common).
package delegation;

public class DetailsHolder {
    public final String name;
    public final int kind;
    public final Object extractor;

    public DetailsHolder(String name, int kind, Object extractor) {
        this.name = name;
        this.kind = kind;
        this.extractor = extractor;
    }
}
