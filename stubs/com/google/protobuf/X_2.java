// Stand-in for an R8-outlined helper class parked under a protobuf name (merged string and hash
// helpers of the app's libraries).
package com.google.protobuf;

public final class X_2 {

    /** The hash step media3 entries inline: (seed + s.hashCode()) * multiplier. */
    public static int f(String s, int seed, int multiplier) {
        return (seed + s.hashCode()) * multiplier;
    }

    /** String concatenation a + b. */
    public static String k(String a, String b) {
        return a + b;
    }

    /** String concatenation a + b + c. */
    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    /** media3's RendererCapabilities.create(format, adaptive, tunneling, hardware acceleration). */
    public static int c(int format, int adaptive, int tunneling, int hardwareAcceleration) {
        return androidx.media3.exoplayer.RendererCapabilities.create(format, adaptive, tunneling, hardwareAcceleration);
    }

    /** String concatenation s + i. */
    public static String h(int i, String s) {
        return s + i;
    }

    /** sb.append(i).append(s).toString(). */
    public static String n(StringBuilder sb, int i, String s) {
        return sb.append(i).append(s).toString();
    }
}
