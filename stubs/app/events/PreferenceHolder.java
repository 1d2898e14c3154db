// Stand-in for a play-services-measurement internal (Firebase Analytics): the measurement preferences.
// Its sessionTimeout is a stored long preference, the kind app.handlers.TransferProgressTracker holds.
package app.events;

import android.content.SharedPreferences;

public class PreferenceHolder {

    public SharedPreferences getPreferences() {
        return null;
    }
}
