// Stand-in for Google's User Messaging Platform ConsentInformation (play-services ump): no consent
// form is ever shown here, so the status stays UNKNOWN (0).
package app.adload;

import android.content.Context;

public final class ConsentManager {
    private static ConsentManager instance;

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public int status() {
        // Always 0, unlike UMP, which returns the stored consent status.
        return 0;
    }
}
