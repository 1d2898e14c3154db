// AUTO-STUB Stand-in for control.Controller.
package control;

public class Controller {
    public Object listener;

    public Controller(Object a0, int a1, Object a2) {
    }
}
