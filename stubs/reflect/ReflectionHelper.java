// Stand-in for reflect.ReflectionHelper, part of a library internal that only other library code
// reaches: just the members the code names.
package reflect;

public class ReflectionHelper {
}
