// Stand-in for media3-session's playback-resumption task (MediaSessionStub).
package app.playback;

public class ResumptionTask implements Runnable {
    public final Object callback;
    public final ResumptionItems items;
    public final boolean play;
    public final ControllerRecord controller;

    public ResumptionTask(Object callback, ResumptionItems items, boolean play, ControllerRecord controller) {
        this.callback = callback;
        this.items = items;
        this.play = play;
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
