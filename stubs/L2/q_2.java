// Stand-in for an unidentified library callback (shrunk name) with one method c; the app's playlist
// sign-out (B1.x_2) is given in its place.
package L2;

public interface q_2 {
    void c();
}
