// Stand-in for the ads SDK's preferences loader task (play-services-ads), kind picked by the int.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.Callable;

public class PrefsProvider implements Callable<SharedPreferences> {
    public final int kind;
    public final Context context;

    public PrefsProvider(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public SharedPreferences call() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
