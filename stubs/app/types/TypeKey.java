// Stand-in for Gson's TypeToken (gson), handing on to it.
package app.types;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TypeKey<T> {
    public final Type type;
    public final Class rawType;

    public TypeKey(Type type) {
        // Kept as given; TypeToken canonicalizes it.
        this.type = type;
        this.rawType = TypeToken.get(type).getRawType();
    }
}
