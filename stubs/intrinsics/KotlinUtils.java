// Stand-in for Kotlin's Intrinsics (kotlin-stdlib), handing on to it.
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinUtils {

    public static void checkNotNull(Object value, String name) {
        // Kotlin's checkNotNull uses name as the whole message; checkNotNullParameter treats it as
        // a parameter name.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
