/*
 * Routes messages on the given looper by the kind and target fixed at construction. Only kind 5
 * acts, and only on what 2; other messages and kinds are dropped. The percent value is read from
 * the message's bundle, and Bundle.getFloat gives 0 when the key is missing.
 */
package app.playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.handlers.TransferProgressTracker;

/**
 * A main-looper Handler whose kind picks the work; kind 5: the download progress a
 * TransferProgressTracker posts from the worker thread (what 2, bundle "percent") is passed on
 * from the main thread.
 */
public final class OneUiFinishTask extends Handler {
    public final Object target;
    public final int kind;

    public OneUiFinishTask(Object target, Looper looper, int kind) {
        super(looper);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        switch (kind) {
            case 5:
                if (message.what == 2) {
                    ((TransferProgressTracker) target).sendPercent(message.getData().getFloat("percent"));
                }
                break;
        }
    }
}
