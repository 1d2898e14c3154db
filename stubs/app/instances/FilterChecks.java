// Stand-in for Gson's ReflectionAccessFilterHelper (gson); no filters are registered here.
package app.instances;

import java.util.List;

public final class FilterChecks {

    public static void check(List filters) {
    }
}
