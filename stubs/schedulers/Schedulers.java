// AUTO-STUB Stand-in for schedulers.Schedulers.
package schedulers;

public class Schedulers {
    public static Object shared;
}
