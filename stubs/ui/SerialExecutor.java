// AUTO-STUB Stand-in for ui.SerialExecutor.
package ui;

public class SerialExecutor {
    public Object scheduleNext() {
        return null;
    }
}
