// Stand-in for a play-services-measurement internal (Firebase Analytics): a service call run by the
// EventManager (not app.media.DispatchTask).
package app.events;

import com.google.android.gms.internal.measurement.T_2;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {

    public DispatchTask(EventManager manager, AtomicReference result, String origin, String name, AppMetadata metadata, boolean includeAll) {
    }

    public DispatchTask(EventManager manager, String origin, String name, AppMetadata metadata, boolean includeAll, T_2 receiver) {
    }

    @Override
    public void run() {
    }
}
