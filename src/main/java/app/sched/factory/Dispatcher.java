/*
 * Bundles an executor, an uploader, an event store, client info and a channel provider into one
 * EventDispatcher, with a shared static logger named after u_2. Each field is final and set once
 * in the constructor from the references it is given.
 */
package app.sched.factory;

import A3.u_2;

import B3.e_2;

import H3.d_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class Dispatcher implements EventDispatcher {

    public static final Logger logger = Logger.getLogger(u_2.class.getName());
    public final Executor executor;
    public final e_2 uploader;
    public final J4.e_2 eventStore;
    public final d_2 clientInfo;
    public final I3.c_2
            channelProvider;

    public Dispatcher(Executor executor,
                      e_2 uploader,
                      J4.e_2 eventStore,
                      d_2 clientInfo,
                      I3.c_2
                              channelProvider) {
        this.executor = executor;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.clientInfo = clientInfo;
        this.channelProvider = channelProvider;
    }
}
