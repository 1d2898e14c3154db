// Stand-in for media3-session's ConnectedControllersManager.AsyncCommand (shrunk name).
package B1;

public interface e_2 {
    F5.y_2 run();
}
