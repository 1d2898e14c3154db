// AUTO-STUB Stand-in for jobs.PendingJob.
package jobs;

public class PendingJob {
    public static Object execute() {
        return null;
    }
}
