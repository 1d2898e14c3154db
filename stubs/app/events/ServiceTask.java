// Stand-in for app.events.ServiceTask, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class ServiceTask implements Runnable {
    public ServiceTask(Object a0, Object a1, int a2) {
    }

    @Override
    public void run() {
    }
}
