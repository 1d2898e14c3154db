// Stand-in for Firebase's Component (firebase-components).
package registry;

import components.ComponentBuilder;

/**
 * Keeps just its builder; Firebase's Component stores its own interfaces, dependencies and
 * factory.
 */
public class Component {
    public final ComponentBuilder builder;

    public Component(ComponentBuilder builder) {
        this.builder = builder;
    }

    public static ComponentBuilder builder(Class type) {
        return new ComponentBuilder(type);
    }
}
