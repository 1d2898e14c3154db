/*
 * Plain holder for one episode's id, title, picture and container, all kept as received; no dot is
 * added to the container here.
 */
package models;

/**
 * One episode of a series (Xtream get_series_info episodes[]: id, title, info.movie_image,
 * container_extension).
 */
public class EpgEntry {
    public String id;
    public String title;
    public String imageUrl;
    public String container;

    public EpgEntry(String id, String title, String imageUrl, String container) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.container = container;
    }
}
