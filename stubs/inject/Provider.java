// Stand-in for Dagger's Provider (dagger).
package inject;

public interface Provider {

    Object get();
}
