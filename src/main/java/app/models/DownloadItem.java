/*
 * Serializable, so it can be put whole into an Intent or a Bundle. The constructor fills each pair
 * of duplicate fields from one argument and leaves tempName, path and progress unset.
 */
package app.models;

import java.io.Serializable;

/**
 * A movie download: queued by the details screen, stored in the download_movie table and listed
 * by the downloads screen. title is the same text as name, imageUrl the same as iconUrl, url the
 * same as videoUrl.
 */
public class DownloadItem implements Serializable {
    public String name;
    public String title;
    public String streamId;
    public String iconUrl;
    public String imageUrl;
    public String videoUrl;
    public String url;
    public String container;
    /**
     * Not set by the constructor, so this and path stay null until other code assigns them.
     */
    public String tempName;
    public String path;
    /**
     * Starts at 0, the int field default.
     */
    public int progress;

    public DownloadItem(String name, String streamId, String iconUrl, String videoUrl, String container) {
        this.name = name;
        this.title = name;
        this.streamId = streamId;
        this.iconUrl = iconUrl;
        this.imageUrl = iconUrl;
        this.videoUrl = videoUrl;
        this.url = videoUrl;
        this.container = container;
    }
}
