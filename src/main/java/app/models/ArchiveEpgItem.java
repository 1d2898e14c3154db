/*
 * Plain holder of one catch-up programme's times, title and archive flag, filled by the
 * constructor in parameter order.
 */
package app.models;

/**
 * One catch-up programme (Xtream get_simple_data_table entry with has_archive): start and end as
 * "yyyy-MM-dd HH:mm:ss", Base64 title, unix timestamps; status is has_archive.
 */
public class ArchiveEpgItem {
    public String startTime;
    public String endTime;
    public String title;
    /**
     * Held as strings, so any arithmetic on the timestamps needs parsing first.
     */
    public String startTimestamp;
    public String stopTimestamp;
    public int status;

    public ArchiveEpgItem(String startTime, String endTime, String title, String startTimestamp, String stopTimestamp, int status) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.status = status;
    }
}
