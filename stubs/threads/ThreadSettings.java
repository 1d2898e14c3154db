// Stand-in for Firebase's CustomThreadFactory settings (firebase-common).
package threads;

import android.os.StrictMode;

public class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
