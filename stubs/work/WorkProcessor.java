// AUTO-STUB Stand-in for work.WorkProcessor.
package work;

public class WorkProcessor {
    public static Object onExecuted(Object a0, boolean a1) {
        return null;
    }
}
