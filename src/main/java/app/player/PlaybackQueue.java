/*
 * Process-wide static state; nothing here keeps currentIndex within the bounds of the queue.
 */
package app.player;

import java.util.ArrayList;

/**
 * The radio stations in play order and the index of the one playing.
 */
public final class PlaybackQueue {
    public static int currentIndex;
    public static final ArrayList queue = new ArrayList();
}
