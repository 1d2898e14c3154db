/*
 * Holds a single poster picture address, stored as given.
 */
package models;

/**
 * A poster picture shown in rotation on the home screen.
 */
public class PosterItem {
    public String url;

    public PosterItem(String url) {
        this.url = url;
    }
}
