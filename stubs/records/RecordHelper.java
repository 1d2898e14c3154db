// Stand-in for Gson's ReflectionHelper.RecordHelper (gson).
package records;

public class RecordHelper {
}
