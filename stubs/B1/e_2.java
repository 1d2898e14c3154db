// Stand-in for a media3-session internal (shrunk name e_2): ConnectedControllersManager.AsyncCommand.
package B1;

public interface e_2 {

    F5.y_2 run();
}
