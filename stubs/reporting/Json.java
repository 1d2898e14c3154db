// Stand-in for reporting.Json, part of the measurement SDK's reporting internals: just the members
// the code names.
package reporting;

public class Json {
    public static Object instance;
}
