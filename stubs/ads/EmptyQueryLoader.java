// AUTO-STUB Stand-in for ads.EmptyQueryLoader.
package ads;

public class EmptyQueryLoader {
    public static Object callback;
}
