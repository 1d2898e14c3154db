// Stand-in for
// com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService, part
// of Google datatransport's internals: just the members the code names.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService {
    public static int B;

    public Object jobFinished(Object a0, boolean a1) {
        return null;
    }
}
