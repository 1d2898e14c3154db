// Stand-in for play-services-appset's AppSetIdClient and its preferences file.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class HttpDataSourceFactory {
    public Context context;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }


    /**
     * Gives null here, unlike the real client, which returns a task.
     */
    public Object requestAppSetId() {
        return null;
    }
}
