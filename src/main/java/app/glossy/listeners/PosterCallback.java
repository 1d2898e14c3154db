package app.glossy.listeners;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.selrotra.br.activity.ui.MovieUIActivity;

import app.playback.BitmapSource;
import app.playback.CallbackDispatcher;
import app.tasks.CatchUpLoadTask;
import imageload.BitmapListener;

/**
 * PosterCallback — receives the result of a bitmap load for
 * {@link MovieUIActivity}.
 *
 * {@link #onBitmapFailed()} runs the pending content load once, while
 * {@link #onBitmapLoaded(Bitmap)} wraps the bitmap in a
 * {@link BitmapSource}, runs {@link CatchUpLoadTask} (mode 3) on the
 * thread pool and passes a {@link CallbackDispatcher} bound to this
 * callback as its completion handler.
 */
public final class PosterCallback implements BitmapListener {

    public final MovieUIActivity activity;

    public PosterCallback(MovieUIActivity a) {
        this.activity = a;
    }

    @Override
    public final void onBitmapFailed() {
        // run the pending content load once
        if (Boolean.TRUE.equals(activity.loadPending)) {
            activity.loadPending = Boolean.FALSE;
            MovieUIActivity.loadContent(activity);
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        try {
            BitmapSource params = new BitmapSource(bitmap);
            // The dispatcher is built with code 15 and this callback. It receives the task's
            // completion.
            CallbackDispatcher chain = new CallbackDispatcher(15, this);
            new CatchUpLoadTask(params, 3, chain)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{(Bitmap) params.bitmap});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
