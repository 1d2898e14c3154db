/*
 * An immutable pair; the primitive arguments are boxed into the final Double fields, so those
 * fields are never null.
 */
package app.service;

/**
 * One speed test result: the download and upload rates in bits per second.
 */
public class SpeedReport {
    public final Double download;
    public final Double upload;

    public SpeedReport(double download, double upload) {
        this.download = download;
        this.upload = upload;
    }
}
