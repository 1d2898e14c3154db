// Stand-in for Gson's JsonObject (gson), wrapping the real one.
package app.json;

import com.google.gson.JsonObject;

public class JsonNode {
    public final JsonObject object = new JsonObject();

    public void put(String property, String value) {
        object.addProperty(property, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
