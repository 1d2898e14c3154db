// Stand-in for Firebase's analytics-connector reserved names (measurement).
package listeners;

import collect.FrozenSet;

public final class ListenerConstants {
    public static final FrozenSet names = new FrozenSet();
}
