// Stand-in for androidx.savedstate's SavedStateRegistry.SavedStateProvider (androidx).
package app.savedstate;

import android.os.Bundle;

public interface StateProvider {

    Bundle saveState();
}
