// Stand-in for control.Controller, part of a library internal that only other library code reaches:
// just the members the code names.
package control;

public class Controller {
    public Object listener;

    public Controller(Object a0, int a1, Object a2) {
    }
}
