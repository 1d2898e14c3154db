/*
 * Runnable that calls update() on its StreamLoader. Mode 0 calls it as is, and any other mode
 * first sets the loader's finished flag, so that update sees completion.
 */
package app.media;

public final class DeferredCallTask implements Runnable {

    public final int mode;
    public final StreamLoader owner;

    public DeferredCallTask(StreamLoader holder, int newMode) {
        this.mode = newMode;
        this.owner = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.update();
                break;
            default:
                StreamLoader loader = this.owner;
                loader.finished = true;
                loader.update();
                break;
        }
    }
}
