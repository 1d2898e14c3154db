/*
 * Keeps one lazily created shared instance with a float level and two untyped slots. Its Tr
 * callback a(boolean) calls fs.b() when given true, and otherwise removes fs.k from fs.i.
 */
package app.tasks2;

import com.google.android.gms.internal.ads.Tr;
import com.google.android.gms.internal.ads.fs;

public final class HandlerState implements Tr {
    public static HandlerState instance;
    public float level;
    public Object target;
    public Object listener;

    public static HandlerState getInstance() {
        if (instance == null) {
            HandlerState object = new HandlerState();
            object.level = 0.0F;
            instance = object;
        }
        return instance;
    }

    @Override
    public void a(boolean focused) {
        if (focused) {
            fs.g.getClass();
            fs.b();
        } else {
            fs.g.getClass();
            // Nulling fs.i after the removal makes a second false call do nothing.
            if (fs.i != null) {
                fs.i.removeCallbacks(fs.k);
                fs.i = null;
            }
        }
    }
}
