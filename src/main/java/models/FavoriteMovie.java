/*
 * Movie record whose constructor copies name into title. For playlist movies, url carries the
 * stream address, and categoryId starts empty until it is assigned.
 */
package models;

/**
 * A movie (Xtream get_vod_streams entry, a favourite row, or a playlist movie whose url is the
 * stream URL). title is the same text as name.
 */
public class FavoriteMovie {
    public String name;
    public String title;
    public String id;
    public String imageUrl;
    public String rating;
    public String url;
    public String categoryId = "";

    public FavoriteMovie(String name, String id, String imageUrl, String rating, String url) {
        this.name = name;
        this.title = name;
        this.id = id;
        this.imageUrl = imageUrl;
        this.rating = rating;
        this.url = url;
    }
}
