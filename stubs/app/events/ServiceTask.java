// AUTO-STUB Stand-in for app.events.ServiceTask.
package app.events;

public class ServiceTask {
    public ServiceTask(Object a0, Object a1, int a2) {
    }
}
