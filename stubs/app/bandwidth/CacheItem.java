// Stand-in for media3's Allocation (media3-exoplayer), the entries the allocator keeps.
package app.bandwidth;

public class CacheItem {
}
