// Stand-in for Guava's CollectPreconditions.checkEntryNotNull (guava).
package collect;

public final class CollectChecks {

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
