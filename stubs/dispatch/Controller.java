// AUTO-STUB Stand-in for dispatch.Controller.
package dispatch;

public class Controller {
    public Object handler;
}
