// Stand-in for listeners.LevelListener, part of a library's listener: just the members the code
// names.
package listeners;

public class LevelListener {
    public Object onLevelChanged(float a0, Object a1) {
        return null;
    }
}
