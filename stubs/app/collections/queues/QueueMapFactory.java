// Stand-in for Gson's ConstructorConstructor creators (gson): 3 ArrayDeque, 4 ConcurrentHashMap, 5 LinkedTreeMap.
package app.collections.queues;

import app.instances.InstanceFactory;

public class QueueMapFactory implements InstanceFactory<Object> {
    public final int kind;

    public QueueMapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 3:
                return new java.util.ArrayDeque<>();
            case 4:
                return new java.util.concurrent.ConcurrentHashMap<>();
            default:
                return new com.google.gson.internal.LinkedTreeMap<>();
        }
    }
}
