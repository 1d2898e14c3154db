// AUTO-STUB Stand-in for work.WorkItem.
package work;

public class WorkItem {
    public static Object perform() {
        return null;
    }
}
