/*
 * Value object for a movie's playable file. downloading starts false, and the constructor sets the
 * other four fields, two of them from container.
 */
package app.models;

/**
 * The "movie_data" part of an Xtream get_vod_info answer; containerExtension is the same text
 * as container.
 */
public class MovieSource {
    public String id;
    public String name;
    public String container;
    public String containerExtension;
    public Boolean downloading = false;

    public MovieSource(String id, String name, String container) {
        this.id = id;
        this.name = name;
        this.container = container;
        this.containerExtension = container;
    }
}
