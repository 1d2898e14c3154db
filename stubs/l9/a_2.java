// Stand-in for javax.inject.Provider, shrunk name.
package l9;

public interface a_2 {
    Object get();
}
