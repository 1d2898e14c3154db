// Stand-in for play-services-base's binder proxy base (shrunk name a_2): descriptor D, binder C.
package K4;

import android.os.IBinder;

public class a_2 {
    public String D;
    public IBinder C;
}
