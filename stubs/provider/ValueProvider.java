// Stand-in for provider.ValueProvider, part of Firebase components' providers
// (firebase-components): just the members the code names.
package provider;

public class ValueProvider {
    public Object get() {
        return null;
    }
}
