package base;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base of the app's activities (a plain Activity: the app has no support library).
 */
public class BaseDetailsActivity extends Activity {

    /** Configuration-change listeners registered through the activity (app.media.DispatchTask). */
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
}
