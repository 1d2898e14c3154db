// AUTO-STUB Stand-in for scheduling.ResumeTask.
package scheduling;

import com.google.android.gms.internal.measurement.M1_2;

public class ResumeTask {
    public static M1_2 client;
}
