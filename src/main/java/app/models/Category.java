/*
 * Plain value object for a category; the constructor stores id, name and pin unchanged.
 */
package app.models;

/**
 * A category of live streams, movies or series (Xtream category_id, category_name); pin is the
 * text the parental lock tests.
 */
public class Category {
    public String id;
    public String name;
    public String pin;

    public Category(String id, String name, String pin) {
        this.id = id;
        this.name = name;
        this.pin = pin;
    }
}
