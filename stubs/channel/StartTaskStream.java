// AUTO-STUB Stand-in for the type of StartTask.stream.
package channel;

public class StartTaskStream {
    public Object start() {
        return null;
    }
}
