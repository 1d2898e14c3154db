// Stand-in for androidx.media3.common.util.ParsableByteArray (media3, final there), shrunk name:
// field a data, E reset, x readUnsignedInt.
package q0;

public final class l_2 {
    public byte[] a;
    public int position;
    public int limit;

    public l_2(int limit) {
        this.a = new byte[limit];
        this.limit = limit;
    }

    public void E(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public long x() {
        long value = (a[position] & 0xFFL) << 24 | (a[position + 1] & 0xFFL) << 16
                | (a[position + 2] & 0xFFL) << 8 | (a[position + 3] & 0xFFL);
        position += 4;
        return value;
    }
}
