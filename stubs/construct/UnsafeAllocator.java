// Stand-in for Gson's UnsafeAllocator (gson), handing on to it.
package construct;

public final class UnsafeAllocator {
    public static final UnsafeAllocator INSTANCE = new UnsafeAllocator();

    public Object newInstance(Class type) throws Exception {
        return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
