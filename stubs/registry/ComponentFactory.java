// Stand-in for Firebase's ComponentFactory returning a fixed instance (firebase-components).
package registry;

public class ComponentFactory {
    public final Object instance;

    public ComponentFactory(Object instance) {
        this.instance = instance;
    }
}
