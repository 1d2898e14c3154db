/*
 * Produces Dispatcher instances from five providers, one per constructor argument.
 */
package app.sched.factory;

import A3.v_2;

import B3.e_2;

import H3.d_2;

import java.util.concurrent.Executor;

public final class DispatcherFactory implements C3.b_2 {

    public final l9.a_2 executorProvider;
    public final l9.a_2 uploaderProvider;
    public final v_2 eventStoreProvider;
    public final l9.a_2 clientInfoProvider;
    public final l9.a_2
            channelProviderProvider;

    public DispatcherFactory(l9.a_2 executorProvider, l9.a_2 uploaderProvider, v_2 eventStoreProvider, l9.a_2 clientInfoProvider, l9.a_2
                                     channelProviderProvider) {
        this.executorProvider = executorProvider;
        this.uploaderProvider = uploaderProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.channelProviderProvider = channelProviderProvider;
    }

    @Override
    public final Object get() {
        return new Dispatcher((Executor) executorProvider.get(), (e_2) uploaderProvider.get(), (J4.e_2) eventStoreProvider.get(), (d_2) clientInfoProvider.get(), (I3.c_2) channelProviderProvider.get());
    }
}
