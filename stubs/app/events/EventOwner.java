// Stand-in for a play-services-measurement internal (Firebase Analytics): a service-side object bound to
// the runtime.
package app.events;

public class EventOwner {
    public AppRuntime host;
}
