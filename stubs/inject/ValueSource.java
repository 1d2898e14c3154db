// Stand-in for Dagger's Provider delegate of DelegateFactory (dagger).
package inject;

public interface ValueSource {

    Object get();
}
