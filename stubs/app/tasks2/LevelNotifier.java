// AUTO-STUB Stand-in for app.tasks2.LevelNotifier.
package app.tasks2;

public class LevelNotifier {
    public Object currentState() {
        return null;
    }

    public Object listeners;
}
