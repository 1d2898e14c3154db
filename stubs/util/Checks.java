// Stand-in for com.google.android.gms.common.internal.Preconditions (play-services-basement).
package util;

import android.text.TextUtils;

public final class Checks {

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
