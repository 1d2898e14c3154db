// Stand-in for media3's BandwidthMeter (media3-exoplayer).
package app.bandwidth;

public interface BandwidthMeter {
}
