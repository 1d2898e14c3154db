// Server stand-in (not app code): the small media the stand-in IPTV server serves, generated here.
// A WAV tone for progressive streams (movies, episodes, .ts and extension-less live, timeshift),
// fragmented-MP4 PCM segments for HLS playlists, and plain PNG images for logos, covers and posters.
// PCM needs no decoder, so media3 plays both under Robolectric.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    static final int RATE = 8000;
    static final int SEGMENT_SECONDS = 2;

    private Media() {
    }

    /** 16-bit mono PCM sine samples (little-endian), starting at sample index first. */
    static byte[] tone(int frequency, long first, int count) {
        byte[] out = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            double t = (double) (first + i) / RATE;
            // Each sample depends only on its absolute index first + i, so consecutive HLS
            // segments join without a jump; the peak is 8000 of 32767.
            int v = (int) (Math.sin(2 * Math.PI * frequency * t) * 8000);
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    static byte[] wav(int frequency, int seconds) {
        byte[] pcm = tone(frequency, 0, RATE * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + pcm.length).put(ascii("WAVE"));
        b.put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put(ascii("data")).putInt(pcm.length).put(pcm);
        return b.array();
    }

    /** The HLS init segment: one PCM ('sowt') audio track, fragmented. */
    static byte[] initSegment() {
        byte[] ftyp = box("ftyp", concat(ascii("iso6"), u32(0), ascii("iso6"), ascii("mp41")));
        byte[] mvhd = fullBox("mvhd", 0, 0, concat(u32(0), u32(0), u32(1000), u32(0), u32(0x00010000),
                u16(0x0100), new byte[10], matrix(), new byte[24], u32(2)));
        byte[] tkhd = fullBox("tkhd", 0, 3, concat(u32(0), u32(0), u32(1), u32(0), u32(0), new byte[8],
                u16(0), u16(0), u16(0x0100), u16(0), matrix(), u32(0), u32(0)));
        byte[] mdhd = fullBox("mdhd", 0, 0, concat(u32(0), u32(0), u32(RATE), u32(0), u16(0x55c4), u16(0)));
        byte[] hdlr = fullBox("hdlr", 0, 0, concat(u32(0), ascii("soun"), new byte[12], ascii("SoundHandler\0")));
        byte[] smhd = fullBox("smhd", 0, 0, concat(u16(0), u16(0)));
        byte[] dinf = box("dinf", fullBox("dref", 0, 0, concat(u32(1), fullBox("url ", 0, 1, new byte[0]))));
        // sowt is little-endian PCM, which matches tone(); the sample rate is 16.16 fixed point,
        // hence RATE << 16.
        byte[] sowt = box("sowt", concat(new byte[6], u16(1), u16(0), u16(0), u32(0), u16(1), u16(16), u16(0), u16(0),
                u32(RATE << 16)));
        byte[] stbl = box("stbl", concat(fullBox("stsd", 0, 0, concat(u32(1), sowt)),
                fullBox("stts", 0, 0, u32(0)), fullBox("stsc", 0, 0, u32(0)),
                fullBox("stsz", 0, 0, concat(u32(0), u32(0))), fullBox("stco", 0, 0, u32(0))));
        byte[] minf = box("minf", concat(smhd, dinf, stbl));
        byte[] trak = box("trak", concat(tkhd, box("mdia", concat(mdhd, hdlr, minf))));
        byte[] mvex = box("mvex", fullBox("trex", 0, 0, concat(u32(1), u32(1), u32(0), u32(0), u32(0))));
        return concat(ftyp, box("moov", concat(mvhd, trak, mvex)));
    }

    /** HLS media segment number n: SEGMENT_SECONDS of tone, samples of 0.1 s, decode time n * segment. */
    static byte[] mediaSegment(int frequency, long n) {
        int frames = RATE * SEGMENT_SECONDS;
        int perSample = RATE / 10;
        byte[] pcm = tone(frequency, n * frames, frames);
        byte[] tfhd = fullBox("tfhd", 0, 0x020018, concat(u32(1), u32(perSample), u32(perSample * 2)));
        byte[] tfdt = fullBox("tfdt", 1, 0, u64(n * frames));
        // trun: sample count and data offset; the offset is filled once the moof size is known.
        byte[] trun = fullBox("trun", 0, 1, concat(u32(frames / perSample), u32(0)));
        byte[] moof = box("moof", concat(fullBox("mfhd", 0, 0, u32((int) n + 1)), box("traf", concat(tfhd, tfdt, trun))));
        // Sets trun's data offset, the last four bytes of moof. It counts from the moof start past
        // mdat's 8-byte header, so a 100-byte moof gives 108.
        ByteBuffer.wrap(moof).putInt(moof.length - 4, moof.length + 8);
        return concat(moof, box("mdat", pcm));
    }

    /** A plain PNG of one colour with a darker lower band, the colour taken from the name. */
    static byte[] png(String name, int width, int height) {
        // The colour follows the name's hash, so a name draws the same image on every request;
        // OR-ing with 0x404040 keeps each colour channel at 64 or more.
        int rgb = name.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            // Rows past three quarters of the height are halved in brightness; each row starts
            // with PNG filter byte 0.
            int shade = y > height * 3 / 4 ? 2 : 1;
            for (int x = 0; x < width; x++) {
                raw.write(((rgb >> 16) & 0xff) / shade);
                raw.write(((rgb >> 8) & 0xff) / shade);
                raw.write((rgb & 0xff) / shade);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        byte[] ihdr = concat(u32(width), u32(height), new byte[] {8, 2, 0, 0, 0});
        return concat(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'},
                chunk("IHDR", ihdr), chunk("IDAT", z.toByteArray()), chunk("IEND", new byte[0]));
    }

    private static byte[] chunk(String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(data);
        return concat(u32(data.length), ascii(type), data, u32((int) crc.getValue()));
    }

    private static byte[] matrix() {
        return concat(u32(0x00010000), u32(0), u32(0), u32(0), u32(0x00010000), u32(0), u32(0), u32(0), u32(0x40000000));
    }

    private static byte[] box(String type, byte[] payload) {
        return concat(u32(8 + payload.length), ascii(type), payload);
    }

    private static byte[] fullBox(String type, int version, int flags, byte[] payload) {
        return box(type, concat(u32((version << 24) | flags), payload));
    }

    private static byte[] u16(int v) {
        return new byte[] {(byte) (v >> 8), (byte) v};
    }

    private static byte[] u32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] u64(long v) {
        return ByteBuffer.allocate(8).putLong(v).array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
