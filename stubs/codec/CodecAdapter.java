// Stand-in for media3's MediaCodecAdapter (media3-exoplayer).
package codec;

public interface CodecAdapter {
}
