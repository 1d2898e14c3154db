// Stand-in for Gson (toJson(Object, Type, JsonWriter), newJsonWriter): hands on to a real Gson.
package json;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

public class JsonMapper {
    public final Gson gson;

    public JsonMapper(Gson gson) {
        this.gson = gson;
    }

    public JsonWriter createWriter(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public void writeTo(Object src, Type type, JsonWriter writer) throws IOException {
        gson.toJson(src, type, writer);
    }
}
