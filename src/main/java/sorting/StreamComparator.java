/*
 * Comparator over untyped items, whose cast depends on key: 2 casts to StreamItem, 3 to
 * FavoriteMovie, and any other key to ChannelItem. The key must therefore match the list being
 * sorted, or compare throws ClassCastException.
 */
package sorting;

import models.ChannelItem;
import models.FavoriteMovie;
import models.StreamItem;

import java.util.Comparator;

/**
 * Orders catalogue items ascending by key: 2 live streams by the time they were added, 3 movies
 * and 4 series by rating (a rating that is not a number counts as 0).
 */
public final class StreamComparator implements Comparator<Object> {
    public final int key;

    public StreamComparator(int key) {
        this.key = key;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (key) {
            case 2:
                return Long.compare(((StreamItem) a).added, ((StreamItem) b).added);
            case 3:
                return Float.compare(rating(((FavoriteMovie) a).rating), rating(((FavoriteMovie) b).rating));
            default:
                return Float.compare(rating(((ChannelItem) a).rating), rating(((ChannelItem) b).rating));
        }
    }

    private static float rating(String rating) {
        try {
            return Float.parseFloat(rating);
        } catch (Exception e) {
            return 0f;
        }
    }
}
