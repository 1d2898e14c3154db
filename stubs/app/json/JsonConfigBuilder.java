// Stand-in for Gson's GsonBuilder (gson).
package app.json;

public class JsonConfigBuilder {

    public void configure() {
    }

    public JsonEngine create() {
        return new JsonEngine();
    }
}
