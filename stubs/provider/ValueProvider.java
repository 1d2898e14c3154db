// AUTO-STUB Stand-in for provider.ValueProvider.
package provider;

public class ValueProvider {
    public Object get() {
        return null;
    }
}
