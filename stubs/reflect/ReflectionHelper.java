// AUTO-STUB Stand-in for reflect.ReflectionHelper.
package reflect;

public class ReflectionHelper {
}
