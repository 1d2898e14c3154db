// Stands in for Picasso's RequestCreator under its shrunk name: b.a(w, h) = resize, a() =
// centerCrop, f(res) = placeholder, d(view, callback) = into.
package y8;

import android.widget.ImageView;

import app.image.ImageRequest;

import imageload.ImageCallback;

public final class B_2 extends ImageRequest {
    public final Builder b = new Builder();

    public B_2(String url) {
        super(url);
    }

    public final class Builder {
        public void a(int width, int height) {
            data.resize(width, height);
        }
    }

    public void a() {
        centerCrop();
    }

    public void f(int res) {
        placeholder(res);
    }

    public void d(ImageView view, ImageCallback callback) {
        into(view, callback);
    }
}
