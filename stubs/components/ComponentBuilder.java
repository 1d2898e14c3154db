// Stand-in for Firebase's Component.Builder (firebase-components).
package components;

import java.util.ArrayList;
import java.util.List;

import registry.Component;

public class ComponentBuilder {
    public final Class type0;
    public int type;
    public Object factory;
    public final List<Object> dependencies = new ArrayList<>();

    public ComponentBuilder(Class type) {
        this.type0 = type;
    }

    public ComponentBuilder add(Object dependency) {
        dependencies.add(dependency);
        return this;
    }

    /**
     * Builds even when no factory is set, while Firebase's build throws IllegalStateException
     * then.
     */
    public Component build() {
        return new Component(this);
    }
}
