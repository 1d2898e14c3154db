// Stand-in for a library's on/off listener (library unknown).
package toggle;

public interface ToggleListener {

    void setPlaybackEnabled(boolean enabled);
}
