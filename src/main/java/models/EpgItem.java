/*
 * Holds one EPG listing. The title, start and end are kept as the raw text given and are not
 * decoded here.
 */
package models;

/**
 * One EPG listing: Base64 title and the start/stop unix timestamps as text.
 */
public class EpgItem {
    public String title;
    public String start;
    public String end;

    public EpgItem(String title, String start, String end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
