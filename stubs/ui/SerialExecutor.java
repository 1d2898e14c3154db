// Stand-in for ui.SerialExecutor, part of a library's SerialExecutor: just the members the code
// names.
package ui;

public class SerialExecutor {
    public Object scheduleNext() {
        return null;
    }
}
