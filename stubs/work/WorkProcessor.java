// Stand-in for work.WorkProcessor, part of WorkManager's internals (androidx.work): just the
// members the code names.
package work;

public class WorkProcessor {
    public Object onExecuted(Object a0, boolean a1) {
        return null;
    }
}
