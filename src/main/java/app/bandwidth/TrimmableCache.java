/*
 * Holds a CacheItem array whose live prefix, count entries long, is cut down when the target size
 * shrinks. trim keeps about height divided by width items, rounded up, minus slack, and nulls the
 * rest of the array.
 */
package app.bandwidth;

import java.util.Arrays;

import util.TimeUtils;

public final class TrimmableCache {

    public Object items;
    public int width;
    public int height;
    public int count;
    public boolean dirty;
    public int slack;

    /**
     * Both values must be non-negative and not both zero. setTargetSize does no such check.
     */
    public void setSize(int width, int height) {
        if (width < 0) {
            throw new IllegalArgumentException("Width must be positive number or 0.");
        }
        if (height < 0) {
            throw new IllegalArgumentException("Height must be positive number or 0.");
        }
        if (height == 0 && width == 0) {
            throw new IllegalArgumentException("At least one dimension has to be positive number.");
        }
        this.width = width;
        this.height = height;
    }

    /**
     * Only a smaller value triggers trimming. Growing just records the new target.
     */
    public synchronized void setTargetSize(int i) {
        boolean z8 = i < this.height;
        this.height = i;
        if (z8) {
            trim();
        }
    }

    public synchronized void trim() {
        if (this.width == 0) {
            return;
        }
        // Example: height 10, width 3, slack 1 gives ceil(10/3) − 1 = 3, so slots 3 up to count
        // are nulled. A width of 0 returns first and avoids dividing by zero.
        int max = Math.max(0, TimeUtils.ceilDivide(this.height, this.width) - this.slack);
        int i = this.count;
        if (max >= i) {
            return;
        }
        Arrays.fill((CacheItem[]) this.items, max, i, (Object) null);
        this.count = max;
    }
}
