// AUTO-STUB Stand-in for ads.EmptyAdLoader.
package ads;

public class EmptyAdLoader {
    public static Object listener;
}
