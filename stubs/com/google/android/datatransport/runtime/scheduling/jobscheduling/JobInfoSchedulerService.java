// AUTO-STUB Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService {
    public static int B;

    public static Object jobFinished(Object a0, boolean a1) {
        return null;
    }
}
