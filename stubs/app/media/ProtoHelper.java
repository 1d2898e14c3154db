// Stand-in for the FieldDescriptor.Builder steps (firebase-encoders) that R8 inlined: withProperty
// and build.
package app.media;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoHelper {

    public static HashMap fieldMap(Class annotationType, Object annotation) {
        HashMap map = new HashMap();
        map.put(annotationType, annotation);
        return map;
    }

    public static Map build(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
