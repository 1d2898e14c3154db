// Stand-in for androidx.media3.exoplayer.dash.DashSegmentIndex (media3) under R8-era names: isFixed
// isExplicit, getFirstIndex getFirstSegmentNum, getCount getSegmentCount, getAvailableCount
// getAvailableSegmentCount, getStartTime getTimeUs, getDuration getDurationUs, getIndexAt getSegmentNum,
// getNextAvailableTime getNextSegmentAvailableTimeUs, getRange getSegmentUrl, getFirstAvailableIndex
// getFirstAvailableSegmentNum.
package segments;

import ranges.SegmentRange;

public interface SegmentIndex {
    boolean isFixed();

    long getFirstIndex();

    long getCount(long periodDurationUs);

    long getAvailableCount(long periodDurationUs, long nowUnixTimeUs);

    long getStartTime(long segmentNum);

    long getDuration(long segmentNum, long periodDurationUs);

    long getIndexAt(long timeUs, long periodDurationUs);

    long getNextAvailableTime(long periodDurationUs, long nowUnixTimeUs);

    SegmentRange getRange(long segmentNum);

    long getFirstAvailableIndex(long periodDurationUs, long nowUnixTimeUs);
}
