// Stand-in for media3's VideoFrameReleaseControl / video sink listener (media3-exoplayer).
package video;

public interface CommandReceiver {

    void onFirstFrameRendered();

    void onFrameDropped();
}
