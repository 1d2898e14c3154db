// Stand-in for Gson's ReflectionHelper (gson), handing on to it.
package app.reflection;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static app.common.AppUtils utils;

    public static String describe(Constructor constructor) {
        return com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor);
    }

    public static String hint(Exception error) {
        return "";
    }

    public static String constructorToString(Constructor constructor) {
        return describe(constructor);
    }
}
