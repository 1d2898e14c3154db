// Stand-in for androidx.savedstate's SavedStateRegistryOwner (androidx).
package app.savedstate;

import androidx.lifecycle.t_2;

public interface StateOwner {

    t_2 getLifecycleRegistry();
}
