/*
 * Holds two lists of services and runs them in two separate passes. bootstrap() calls each
 * Bootstrapper in list order, and start() calls each Startable in list order.
 */
package app.bootstrap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

// Runs the registered services in list order.
public final class ServiceLauncher {
    private final List<Bootstrapper> _bootstrapServices;
    private final List<Startable> _startableServices;


    public ServiceLauncher(List<? extends Bootstrapper> _bootstrapServices, List<? extends Startable> _startableServices) {
        Intrinsics.checkNotNullParameter(_bootstrapServices, "_bootstrapServices");
        Intrinsics.checkNotNullParameter(_startableServices, "_startableServices");

        // The lists are stored as given, with an unchecked cast from the wildcard types.
        this._bootstrapServices = (List<Bootstrapper>) _bootstrapServices;
        this._startableServices = (List<Startable>) _startableServices;
    }

    /**
     * An exception from any bootstrap call propagates, and the services after it in the list are
     * not run.
     */
    public final void bootstrap() {
        Iterator<Bootstrapper> i = this._bootstrapServices.iterator();

        while(i.hasNext()) {
            Bootstrapper bootstrapper = i.next();
            bootstrapper.bootstrap();
        }

    }

    /**
     * If a start call throws, the exception leaves this method and later services are not started;
     * an empty list does nothing.
     */
    public final void start() throws Exception {
        Iterator<Startable> i = this._startableServices.iterator();

        while(i.hasNext()) {
            Startable startable = i.next();
            startable.start();
        }

    }
}
