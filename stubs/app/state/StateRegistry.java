// Stand-in for androidx.savedstate's SavedStateRegistry (androidx).
package app.state;

import app.arch.IterableMap;

public class StateRegistry {
    public boolean attached;
    public boolean restored;
    public Object restoredState;
    public final IterableMap components = new IterableMap();
}
