// Stand-in for Gson's ConstructorConstructor creators that fail with a message (gson).
package app.factory;

import app.instances.InstanceFactory;

import com.google.gson.JsonIOException;

public class MessageFactory implements InstanceFactory<Object> {
    public final String message;
    public final boolean flag;
    public final int kind;

    public MessageFactory(String message, boolean flag, int kind) {
        this.message = message;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
