// Stands in for androidx.palette's Palette.Target; f is the target the app asks for.
package M1;

public final class f_2 {
    public static final f_2 f = new f_2();
}
