// Stand-in for Gson's ConstructorConstructor creator for abstract types (gson).
package app.instances;

import com.google.gson.JsonIOException;

public class FailingFactory implements InstanceFactory<Object> {
    public final String message;

    public FailingFactory(String message) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
