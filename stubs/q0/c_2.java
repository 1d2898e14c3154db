// Stand-in for media3's Consumer (media3-common; shrunk name c_2).
package q0;

public interface c_2 {

    void accept(Object value);
}
