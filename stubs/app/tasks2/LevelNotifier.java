// Stand-in for app.tasks2.LevelNotifier, part of Open Measurement's volume notifier
// (play-services-ads): just the members the code names.
package app.tasks2;

public class LevelNotifier {
    public HandlerState currentState() {
        return null;
    }

    public java.util.List<Object> listeners = new java.util.ArrayList<>();
}
