// Stand-in for Guava's Strings.lenientFormat (guava) and Firebase Messaging's preferences file.
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Strings;

public final class ToastUtils {

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
