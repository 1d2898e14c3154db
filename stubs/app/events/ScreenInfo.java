// Stand-in for a play-services-measurement internal (Firebase Analytics): one screen (name, class, id).
package app.events;

public final class ScreenInfo {
    public final String name;
    public final String className;
    public final long id;

    public ScreenInfo(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
