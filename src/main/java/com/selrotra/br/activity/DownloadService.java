/*
 * Takes download requests as intents and runs them on a worker thread, reporting back through a
 * main-thread Handler. onStartCommand appends each request's item, file name, URL and folder to
 * five parallel static lists at the same index. Only START launches a ServiceRunnable thread of
 * kind 3; ADD only appends. STOP sets isStopped and the current call's N flag. handleMessage
 * stores progress on the head item, and message 2 clears all the lists and stops the service.
 */
package com.selrotra.br.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import app.models.DownloadItem;
import app.service.EncryptedFileWriter;
import app.service.ServiceRunnable;

/**
 * Downloads the movies queued by ApiClient.startDownload, one at a time on a worker thread.
 * The static lists run in step: entry 0 of each is the download in progress. Actions:
 * com.mydownload.action.START (queue and start), ADD (queue behind the running one), STOP (stop the
 * running one; the queue then ends). The handler takes the progress on the main thread: what 1 =
 * percent text of the running download, what 2 = the queue has ended.
 */
public class DownloadService extends Service implements Handler.Callback {
    public static DownloadService instance;
    /**
     * queue and items receive the same DownloadItem object for each request, so a progress change
     * on queue's head is also seen through items.
     */
    public static final ArrayList queue = new ArrayList();
    public static final ArrayList items = new ArrayList();
    public static final ArrayList fileNames = new ArrayList();
    public static final ArrayList downloadUrls = new ArrayList();
    public static final ArrayList folders = new ArrayList();

    public EncryptedFileWriter fileWriter;
    public Handler handler;
    public Thread workerThread;
    public U9.g call;
    /**
     * A boxed Boolean, reset to FALSE by each START and set to TRUE by STOP.
     */
    public Boolean isStopped = Boolean.FALSE;
    /**
     * Reset to false by each START.
     */
    public boolean finished;

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper, so handleMessage runs on the main thread even when the worker
        // thread sends the messages.
        handler = new Handler(Looper.getMainLooper(), this);
        fileWriter = new EncryptedFileWriter(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which matches no branch, so the call only returns.
        String action = intent == null ? null : intent.getAction();
        if ("com.mydownload.action.STOP".equals(action)) {
            isStopped = Boolean.TRUE;
            if (call != null) {
                // With no call yet, only isStopped records the stop.
                call.N = true;
            }
        } else if ("com.mydownload.action.START".equals(action) || "com.mydownload.action.ADD".equals(action)) {
            // All five lists grow together, so index i describes the same request in each; a
            // missing extra adds null and keeps them aligned.
            DownloadItem item = (DownloadItem) intent.getSerializableExtra("item");
            items.add(item);
            fileNames.add(intent.getStringExtra("file_name"));
            downloadUrls.add(intent.getStringExtra("downloadUrl"));
            folders.add(intent.getStringExtra("file_path"));
            queue.add(item);
            // Only START resets the stop state and launches a worker; ADD leaves the lists longer
            // and starts nothing.
            if ("com.mydownload.action.START".equals(action)) {
                isStopped = Boolean.FALSE;
                finished = false;
                workerThread = new Thread(new ServiceRunnable(3, this));
                workerThread.start();
            }
        }
        // START_NOT_STICKY means the system does not recreate the service if its process is
        // killed, so the static lists are lost.
        return START_NOT_STICKY;
    }

    @Override
    public boolean handleMessage(Message message) {
        // obj holds a decimal string, e.g. "42" sets the head item's progress to 42; with an empty
        // queue the message is ignored, and non-numeric text throws NumberFormatException.
        if (message.what == 1 && !queue.isEmpty()) {
            ((DownloadItem) queue.get(0)).progress = Integer.parseInt((String) message.obj);
        } else if (message.what == 2) {
            // Message 2 empties every list together, keeping them aligned, and then stops the
            // service.
            queue.clear();
            items.clear();
            fileNames.clear();
            downloadUrls.clear();
            folders.clear();
            stopSelf();
        }
        // Reports every message as handled, whatever its what value.
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only send intents.
        return null;
    }
}
