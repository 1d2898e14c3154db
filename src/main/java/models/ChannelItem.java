/*
 * Series record built from four values. The constructor copies name into title and cover into
 * imageUrl, so either field name reads the same text.
 */
package models;

/**
 * A series (Xtream get_series entry or a favourite row). title is the same text as name and
 * imageUrl the same as cover.
 */
public class ChannelItem {
    public String name;
    public String title;
    public String id;
    public String cover;
    public String imageUrl;
    public String rating;
    /**
     * Starts empty rather than null until a caller assigns the category.
     */
    public String categoryId = "";

    public ChannelItem(String name, String id, String cover, String rating) {
        this.name = name;
        this.title = name;
        this.id = id;
        this.cover = cover;
        this.imageUrl = cover;
        this.rating = rating;
    }
}
