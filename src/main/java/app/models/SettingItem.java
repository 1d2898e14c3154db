/*
 * Value object of a settings grid cell: title, drawable resource id and subtitle text.
 */
package app.models;

/**
 * A cell of the settings grid.
 */
public class SettingItem {
    public String title;
    public int iconRes;
    public String subtitle;

    public SettingItem(String title, int iconRes, String subtitle) {
        this.title = title;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
    }
}
