// Stand-in for the R8-merged Runnable that AudioRendererEventListener.EventDispatcher posts (media3);
// kind 4 reports an audio sink error.
package audio;

import com.google.android.gms.internal.measurement.M1_2;

public final class ListenerRunnable implements Runnable {
    public final M1_2 dispatcher;
    public final Exception error;
    public final int kind;

    public ListenerRunnable(M1_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    /**
     * Does nothing here; media3's posted runnable calls the event listener instead.
     */
    @Override
    public void run() {
    }
}
