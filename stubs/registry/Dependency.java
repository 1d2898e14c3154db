// Stand-in for Firebase's Dependency (firebase-components).
package registry;

/**
 * Keeps only the class, not Firebase's required, optional or set kind.
 */
public class Dependency {
    public final Class type;

    public Dependency(Class type) {
        this.type = type;
    }

    public static Dependency of(Class type) {
        return new Dependency(type);
    }
}
