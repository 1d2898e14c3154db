// AUTO-STUB Stand-in for reporting.Json.
package reporting;

public class Json {
    public static Object instance;
}
