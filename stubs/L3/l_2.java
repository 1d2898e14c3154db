// Stand-in for an unidentified library callback (shrunk name) with one method k(int); the app's chooser
// of the auto-update hours (B1.x_2) is given in its place.
package L3;

public interface l_2 {
    void k(int value);
}
