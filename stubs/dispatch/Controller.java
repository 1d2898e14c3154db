// Stand-in for dispatch.Controller, part of a library's dispatcher: just the members the code
// names.
package dispatch;

public class Controller {
    public Object handler;
}
