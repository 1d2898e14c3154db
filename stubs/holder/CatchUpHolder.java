// Stand-in for the object androidx.webkit's BoundaryInterfaceReflectionUtil proxies hold as their
// delegate (androidx.webkit); not callback.CatchUpHolder.
package holder;

public final class CatchUpHolder {
}
