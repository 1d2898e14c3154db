/*
 * Side-list row value. The constructor copies categoryId into date, so a season row's date is its
 * number, for example "3".
 */
package app.models;

/**
 * A row of a side list: a season (categoryId = season number) or a catch-up day (title "MMM dd",
 * categoryId and date = "yyyy-MM-dd").
 */
public class CategoryItem {
    public String title;
    public String categoryId;
    public String date;

    public CategoryItem(String title, String categoryId) {
        this.title = title;
        this.categoryId = categoryId;
        this.date = categoryId;
    }
}
