// Stand-in for Gson's Gson (gson) as the code builds it; a tree is written for an object whose serialized form has no fields, an empty JSON object.
package app.json;

import com.google.gson.internal.bind.g;

import java.lang.reflect.Type;

public class JsonEngine {
    public static final Object DEFAULT_FIELD_NAMING = null;
    public static final Object DEFAULT_FORMATTING = null;
    public static final Object DEFAULT_OBJECT_STRATEGY = null;
    public static final Object DEFAULT_NUMBER_STRATEGY = null;

    public JsonEngine() {
    }

    /**
     * Every argument is ignored, unlike Gson, whose constructor keeps them as its settings.
     */
    public JsonEngine(Object excluder, Object fieldNaming, Object instanceCreators, boolean serializeNulls,
            Object formatting, boolean lenient, int longPolicy, Object factories, Object objectStrategy,
            Object numberStrategy, Object filters) {
    }

    public void writeTree(Object source, Type type, g writer) {
        writer.R = new JsonNode();
    }
}
