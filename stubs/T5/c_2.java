// Stand-in for com.google.firebase.encoders.FieldDescriptor (firebase-encoders), shrunk name.
package T5;

import java.util.Collections;
import java.util.Map;

public final class c_2 {
    public final String name;
    public final Map properties;

    /**
     * Public here, unlike the real FieldDescriptor's private constructor.
     */
    public c_2(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /** FieldDescriptor.of(name). */
    public static c_2 a(String name) {
        return new c_2(name, Collections.emptyMap());
    }
}
