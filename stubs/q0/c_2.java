// Stand-in for media3-common's util Consumer (shrunk name).
package q0;

public interface c_2 {
    void accept(Object value);
}
