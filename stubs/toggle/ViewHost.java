// Stand-in for a library's view holder (library unknown): controller and target.
package toggle;

public class ViewHost {
    public Controller controller;
    public Object target;

    /** Its controller. */
    public static class Controller {

        public void setEnabled(Object target, boolean enabled) {
        }
    }
}
