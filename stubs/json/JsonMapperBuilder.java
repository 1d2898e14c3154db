// Stand-in for Gson's GsonBuilder: builds a JsonMapper over a real Gson.
package json;

import com.google.gson.GsonBuilder;

public class JsonMapperBuilder {
    public final GsonBuilder builder = new GsonBuilder();

    public JsonMapperBuilder configure() {
        return this;
    }

    public JsonMapper build() {
        return new JsonMapper(builder.create());
    }
}
