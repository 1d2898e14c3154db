/*
 * Runs on a worker thread with a kind and target fixed at construction; only kind 3 acts. It takes
 * the first URL from the static DownloadService.downloadUrls, runs the request synchronously on
 * this thread, and passes the call and its response to a ListCallback. Any exception, including an
 * empty queue, posts what 2 with "0" to the service's handler and sets finished.
 */
package app.service;

import android.os.Message;

import com.selrotra.br.activity.DownloadService;

import app.ui.ListCallback;

/**
 * The download service's worker; kind 3: fetches the head of the service's queue and hands the
 * response to ListCallback.onDownloadResponse, which writes it and starts the next one. A failed
 * request ends the downloads as a finished queue does (what 2, "0").
 */
public final class ServiceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ServiceRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                DownloadService service = (DownloadService) target;
                try {
                    // The call is stored on the service before execute, so the service holds the
                    // request while it runs.
                    service.call = new U9.g((String) DownloadService.downloadUrls.get(0));
                    new ListCallback(4, this).onDownloadResponse(service.call, service.call.execute());
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = service.handler.obtainMessage();
                    message.what = 2;
                    message.obj = "0";
                    service.handler.sendMessage(message);
                    service.finished = true;
                }
                break;
            }
        }
    }
}
