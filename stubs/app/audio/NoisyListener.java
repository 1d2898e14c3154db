// Stand-in for media3's AudioBecomingNoisyManager.EventListener.
package app.audio;

public interface NoisyListener {

    void onAudioBecomingNoisy();
}
