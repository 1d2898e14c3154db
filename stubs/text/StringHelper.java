// Stand-in for an R8-outlined string helper (invented name in the decompiled code): appends a and b
// to the builder and returns its text.
package text;

public final class StringHelper {

    public static String concat(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
