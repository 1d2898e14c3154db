/*
 * Menu entry value; hasBadge is a boxed Boolean and may be null.
 */
package app.models;

/**
 * An entry of an icon menu; hasBadge shows the badge icon.
 */
public class MenuItem {
    public String title;
    public int iconRes;
    public Boolean hasBadge;

    public MenuItem(String title, int iconRes, Boolean hasBadge) {
        this.title = title;
        this.iconRes = iconRes;
        this.hasBadge = hasBadge;
    }
}
