// Stand-in for Gson's Gson (gson; shrunk name n_2), handing on to it.
package A6;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

public class n_2 {
    public final Gson gson;

    public n_2(Gson gson) {
        this.gson = gson;
    }

    public JsonWriter c(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public void d(Object source, Type type, JsonWriter writer) throws IOException {
        gson.toJson(source, type, writer);
        writer.flush();
    }
}
