/*
 * Recognises one of three still-image formats from their leading bytes, and otherwise hands the
 * work to a D_2 built for that format's MIME type. kind 0 selects WebP, 1 AVIF and 2 HEIF, both
 * for the MIME type given to D_2 and for the header test in i. Only i reads the stream itself,
 * through a shared 4-byte scratch buffer. Every other call forwards to the delegate or returns a
 * fixed value, whatever the kind.
 */
package image.format;

import B5.f0_2;

import S0.D_2;
import S0.o_2;
import S0.p_2;
import S0.q_2;
import S0.s_2;

import java.util.List;

import q0.l_2;

public final class ImageFormatExtractor implements o_2 {
    public final int kind;
    public final l_2 scratch;
    public final D_2 delegate;

    public ImageFormatExtractor(int kind) {
        this.kind = kind;
        // Callers pass 0, 1 or 2; the constructor and i agree on the format only for these three
        // values. Any other kind gets a WebP delegate here but the default branch of i.
        switch (kind) {
            case 1:
                this.scratch = new l_2(4);
                this.delegate = new D_2("image/avif", -1, -1);
                return;
            case 2:
                this.scratch = new l_2(4);
                this.delegate = new D_2("image/heif", -1, -1);
                return;
            default:
                this.scratch = new l_2(4);
                this.delegate = new D_2("image/webp", -1, -1);
                return;
        }
    }

    private final void reset() {
    }

    private final void release2() {
    }

    private final void prepare() {
    }

    @Override  // S0.o_2
    public final void b() {
        // Both branches return at once, so b has no effect for any kind.
        switch (this.kind) {
            case 2:
                return;
            default:
                return;
        }
    }

    @Override  // S0.o_2
    public final void c(long position, long timeUs) {
        // Every kind forwards the same two arguments to the delegate unchanged.
        switch (kind) {
            case 0:
                this.delegate.c(position, timeUs);
                return;
            case 1:
                this.delegate.c(position, timeUs);
                return;
            default:
                this.delegate.c(position, timeUs);
                return;
        }
    }

    @Override  // S0.o_2
    public final o_2 d() {
        return this;
    }

    @Override  // S0.o_2
    public final int e(p_2 stream, s_2 seekMapRequest) {
        switch (this.kind) {
            case 1:
                return this.delegate.e(stream, seekMapRequest);
            case 2:
                return this.delegate.e(stream, seekMapRequest);
            default:
                break;
        }
        return this.delegate.e(stream, seekMapRequest);
    }

    @Override  // S0.o_2
    public final void h(q_2 holder) {
        switch (this.kind) {
            case 1:
                this.delegate.h(holder);
                return;
            case 2:
                this.delegate.h(holder);
                return;
            default:
                break;
        }
        this.delegate.h(holder);
    }

    @Override  // S0.o_2
    public final boolean i(p_2 stream) {
        // Any mismatch returns false without consulting the delegate, and the same scratch
        // instance is refilled for each comparison.
        switch (this.kind) {
            case 0:
                // "RIFF" header followed by the "WEBP" form type
                l_2 scratch = this.scratch;
                scratch.E(4);
                byte[] data = scratch.a;
                S0.l_2 stream2 = (S0.l_2) stream;
                stream2.r(data, 0, 4, false);
                // The second four bytes are read and compared only after the first comparison
                // matches; a(4, false) runs between the two reads.
                if (scratch.x() == 1380533830L) {
                    stream2.a(4, false);
                    scratch.E(4);
                    stream2.r(scratch.a, 0, 4, false);
                    return scratch.x() == 1464156752L;
                }
                return false;
            case 1:
                // "ftyp" box with the "avif" brand
                S0.l_2 stream3 = (S0.l_2) stream;
                l_2 scratch2 = this.scratch;
                // Unlike the WebP branch, a(4, false) runs before the first read here, and the
                // brand is read only when the first value matches.
                stream3.a(4, false);
                scratch2.E(4);
                stream3.r(scratch2.a, 0, 4, false);
                if (scratch2.x() == 1718909296) {
                    scratch2.E(4);
                    stream3.r(scratch2.a, 0, 4, false);
                    return scratch2.x() == 1635150182;
                }
                return false;
            default:
                // "ftyp" box with the "heic" brand
                S0.l_2 stream4 = (S0.l_2) stream;
                l_2 scratch3 = this.scratch;
                stream4.a(4, false);
                scratch3.E(4);
                stream4.r(scratch3.a, 0, 4, false);
                if (scratch3.x() == 1718909296) {
                    scratch3.E(4);
                    stream4.r(scratch3.a, 0, 4, false);
                    return scratch3.x() == 1751476579;
                }
                return false;
        }
    }

    @Override  // S0.o_2
    public final List j() {
        // All three branches return the same f0_2.F.
        switch (this.kind) {
            case 0:
                return f0_2.F;
            case 1:
                return f0_2.F;
            default:
                return f0_2.F;
        }
    }
}
