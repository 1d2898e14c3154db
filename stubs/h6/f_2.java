// Stand-in for a library dialog holder (obfuscated name); C holds its dialog.
package h6;

public class f_2 {
    public Object C;
}
