// Stand-in for jobs.PendingJob, part of a library's pending job: just the members the code names.
package jobs;

public class PendingJob {
    public Object execute() {
        return null;
    }
}
