/*
 * Value object of a saved stream's id, title and URL, all set by the constructor.
 */
package app.models;

/**
 * A single stream URL saved by the user.
 */
public class SingleStreamItem {
    public String id;
    public String title;
    public String url;

    public SingleStreamItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
