// AUTO-STUB Stand-in for listeners.LevelListener.
package listeners;

public class LevelListener {
}
