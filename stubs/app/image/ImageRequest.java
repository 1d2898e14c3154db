// Stands in for Picasso's RequestCreator: placeholder, resize (data / builder), centerCrop
// (prepare), into(ImageView, callback), intoTarget(target) and into(target).
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import app.callbacks.BitmapTarget;

import imageload.BitmapListener;
import imageload.ImageCallback;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageRequest {
    /** The request each view waits for: a view reused for another picture drops the older one. */
    private static final Map<ImageView, ImageRequest> WAITING = new WeakHashMap<>();

    public final String url;
    public final Size data = new Size();
    public final Size builder = data;
    public boolean crossFade;
    public boolean centerCrop;
    public int placeholderRes;

    public ImageRequest(String url) {
        this.url = url;
    }

    /** Stands in for Picasso's Request.Builder: the size the picture is scaled to. */
    public static class Size {
        public int width;
        public int height;

        public Size resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }

    /**
     * A res of 0 means no placeholder here, where Picasso's placeholder(int) throws
     * IllegalArgumentException.
     */
    public ImageRequest placeholder(int res) {
        placeholderRes = res;
        return this;
    }

    public ImageRequest setPlaceholder(int res) {
        return placeholder(res);
    }

    /**
     * Takes effect only with a positive resize; Picasso instead throws IllegalStateException for
     * centerCrop without one.
     */
    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageRequest prepare() {
        return centerCrop();
    }

    /**
     * No main-thread check, unlike Picasso's into(ImageView), which throws IllegalStateException
     * off the main thread.
     */
    public void into(final ImageView view, final ImageCallback callback) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        WAITING.put(view, this);
        ImageLoader.WORKERS.execute(() -> {
            final Bitmap bitmap = fetch();
            ImageLoader.MAIN.post(() -> {
                if (WAITING.get(view) != this) {
                    return;
                }
                WAITING.remove(view);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (callback != null) {
                    callback.onError(new IOException("Failed to load " + url));
                }
            });
        });
    }

    public void intoTarget(final BitmapTarget target) {
        ImageLoader.WORKERS.execute(() -> {
            final Bitmap bitmap = fetch();
            ImageLoader.MAIN.post(() -> {
                if (bitmap != null) {
                    target.onBitmapLoaded(bitmap);
                } else {
                    target.onLoadFailed();
                }
            });
        });
    }

    /** Picasso's into(Target) as the home screens name their target. */
    public void into(final BitmapListener target) {
        intoTarget(new BitmapTarget() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                target.onBitmapLoaded(bitmap);
            }

            @Override
            public void onLoadFailed() {
                target.onBitmapFailed();
            }
        });
    }

    /** Reads and scales the picture, or gives null when it cannot be had. */
    private Bitmap fetch() {
        String key = url + "|" + data.width + "x" + data.height + (centerCrop ? "c" : "");
        Bitmap bitmap = ImageLoader.CACHE.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        try (InputStream in = url.startsWith("http://") || url.startsWith("https://")
                ? new URL(url).openStream() : new FileInputStream(url.replace("file://", ""))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        } catch (Exception e) {
            return null;
        }
        if (bitmap != null && data.width > 0 && data.height > 0) {
            bitmap = centerCrop ? ThumbnailUtils.extractThumbnail(bitmap, data.width, data.height)
                    : Bitmap.createScaledBitmap(bitmap, data.width, data.height, true);
        }
        if (bitmap != null) {
            ImageLoader.CACHE.put(key, bitmap);
        }
        return bitmap;
    }
}
