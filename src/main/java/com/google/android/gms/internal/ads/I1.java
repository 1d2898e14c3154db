/*
 * Immutable pair of a text value, passed through qp.a in the constructor, and a tag, with equality
 * and hashing over both fields.
 */
package com.google.android.gms.internal.ads;

public final class I1 {

    public final String a;

    public final String b;

    public I1(String text, String tag) {
        this.a = qp.a(text);
        this.b = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || I1.class != obj.getClass()) {
            return false;
        }
        I1 taggedKey = (I1) obj;
        return qp.c(this.a, taggedKey.a) && qp.c(this.b, taggedKey.b);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The tag is dereferenced here without a null check, so hashCode needs a non-null tag; a
        // null text adds 0, giving just tag.hashCode() * 31.
        int hashCode = this.b.hashCode() * 31;
        String str = this.a;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }
}
