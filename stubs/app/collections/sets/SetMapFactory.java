// Stand-in for Gson's ConstructorConstructor creators (gson): 2 LinkedHashSet, 3 ConcurrentSkipListMap, 4 LinkedHashMap.
package app.collections.sets;

import app.instances.InstanceFactory;

public class SetMapFactory implements InstanceFactory<Object> {
    public final int kind;

    public SetMapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 2:
                return new java.util.LinkedHashSet<>();
            case 3:
                return new java.util.concurrent.ConcurrentSkipListMap<>();
            default:
                return new java.util.LinkedHashMap<>();
        }
    }
}
