// Stand-in for the cast framework's resource table (play-services-cast-framework): no cast resources here.
package com.google.android.gms.cast.framework.media.internal;

import java.util.HashMap;
import java.util.Map;

public final class ResourceProvider {
    public static final Map<String, Integer> a = new HashMap<>();

    public static Integer findResourceByName(String name) {
        return a.get(name);
    }
}
