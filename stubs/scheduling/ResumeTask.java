// Stand-in for scheduling.ResumeTask, part of Google's User Messaging Platform internals
// (play-services ump): just the members the code names.
package scheduling;

import com.google.android.gms.internal.measurement.M1_2;

public class ResumeTask {
    public M1_2 client;
}
