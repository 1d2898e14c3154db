// Stand-in for Gson's ConstructorConstructor collection creators (gson): 2 TreeSet, 3 ArrayList, 4 TreeMap.
package app.collections;

import app.instances.InstanceFactory;

public class ContainerFactory implements InstanceFactory<Object> {
    public final int kind;

    public ContainerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 2:
                return new java.util.TreeSet<>();
            case 4:
                return new java.util.TreeMap<>();
            default:
                return new java.util.ArrayList<>();
        }
    }
}
