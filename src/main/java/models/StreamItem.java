/*
 * Live channel record whose constructor copies name into title. It stores the category and the
 * time the channel was added as given.
 */
package models;

/**
 * A live channel (Xtream get_live_streams entry, or one playlist entry whose streamId is its URL).
 * title is the same text as name and imageUrl the stream_icon: callers read either name.
 */
public class StreamItem {
    public String streamId;
    public String name;
    public String title;
    public String imageUrl;
    public String categoryId;
    /**
     * StreamComparator key 2 sorts live items in ascending order of this value, so the smallest
     * value comes first.
     */
    public long added;

    public StreamItem(String streamId, String name, String imageUrl, String categoryId, long added) {
        this.streamId = streamId;
        this.name = name;
        this.title = name;
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
        this.added = added;
    }
}
