// Stands in for Picasso under its shrunk name: d() = get(), e(url) = load(url). The work is done
// by the app.image.ImageLoader stand-in.
package y8;

public final class w_2 {
    private static final w_2 INSTANCE = new w_2();

    public static w_2 d() {
        return INSTANCE;
    }

    public B_2 e(String url) {
        return new B_2(url);
    }
}
