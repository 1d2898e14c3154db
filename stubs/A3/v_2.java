// Stand-in for a datatransport javax.inject.Provider implementation, shrunk name.
package A3;

public interface v_2 {
    Object get();
}
