/*
 * Receives the result of a bitmap load for a details screen and puts either a blurred poster or a
 * placeholder into the given ImageView. mode names the owning screen: 0 for DetailsMovieActivity,
 * anything else for DetailsSeriesActivity.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.nemosofts.view.BlurImage;

import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.DetailsSeriesActivity;

import base.BaseActivity;
import app.callbacks.BitmapTarget;

public final class PosterLoadCallback implements BitmapTarget {
    public final BaseActivity owner;
    public final int mode;
    public final ImageView view;

    public PosterLoadCallback(BaseActivity detailsMovieActivity, ImageView imageView, int i) {
        this.mode = i;
        this.owner = detailsMovieActivity;
        this.view = imageView;
    }

    @Override
    public final void onLoadFailed() {
        switch (mode) {
            case 0:
                // owner is cast according to mode, so a mode that does not match the owner's
                // actual type throws ClassCastException.
                view.setImageResource(((DetailsMovieActivity) owner).placeholderRes);
                return;
            default:
                view.setImageResource(((DetailsSeriesActivity) owner).placeholderRes);
                return;
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (mode) {
            case 0:
                // Both modes blur the same way. If blurring throws, the error is printed and the
                // view keeps its current image.
                try {
                    view.setImageBitmap(BlurImage.fastBlur(bitmap, 1.0f, 80));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            default:
                try {
                    view.setImageBitmap(BlurImage.fastBlur(bitmap, 1.0f, 80));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
