/*
 * Holds only the series title for the details screen.
 */
package models;

/**
 * The series shown on the series details screen (Xtream get_series_info "info").
 */
public class SeriesItem {
    public String title;

    public SeriesItem(String title) {
        this.title = title;
    }
}
