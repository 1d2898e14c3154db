/*
 * Factory that builds one object for each f() call, with the branch chosen by the index a fixed at
 * construction and the input taken from the provider b. Depending on the index, f() either asks b
 * for a value through f() or casts it to Ue, cf, af or vh and uses that type's accessor. Most
 * branches pair that input with the shared executor nd.a. Some branches read flags from
 * adsclient.AdsSettings to pick a timeout or to skip the wrapping altogether.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ll implements lC {

    /**
     * Indices 0 through 28 have explicit cases; any other value, including a negative one, falls
     * to the default.
     */
    public final int a;

    public final pC b;

    /**
     * The provider's concrete type must match the cast the index uses: Ue for 8, 9, 12 to 14, 17,
     * 19, 22, 27 and 28; cf for 10; af for 21; vh for 23 and the default. Otherwise f() throws
     * ClassCastException.
     */
    public ll(pC provider, int i) {
        this.a = i;
        this.b = provider;
    }

    public im a() {
        Context context = ((Ue) this.b).a();
        im imVar = new im();
        imVar.I = 1;
        Looper looper = runtime.Diagnostics.instance.looperSource.getLooper();
        imVar.G = new V5_2(context, looper, imVar, imVar);
        return imVar;
    }

    @Override
    public final Object f() {
        int index = this.a;
        pC provider = this.b;
        switch (index) {
            // Indices 0 to 5 run identical code: D_2.h0 combines the ml value with nd.a, and the
            // resulting Set goes through tt.z before it is returned.
            case 0: {
                ml value = (ml) provider.f();
                md executor = nd.a;
                tt.z(executor);
                Set set = D_2.h0(value, executor);
                tt.z(set);
                return set;
            }
            case 1: {
                ml value = (ml) provider.f();
                md executor = nd.a;
                tt.z(executor);
                Set set = D_2.h0(value, executor);
                tt.z(set);
                return set;
            }
            case 2: {
                ml value = (ml) provider.f();
                md executor = nd.a;
                tt.z(executor);
                Set set = D_2.h0(value, executor);
                tt.z(set);
                return set;
            }
            case 3: {
                ml value = (ml) provider.f();
                md executor = nd.a;
                tt.z(executor);
                Set set = D_2.h0(value, executor);
                tt.z(set);
                return set;
            }
            case 4: {
                ml value = (ml) provider.f();
                md executor = nd.a;
                tt.z(executor);
                Set set = D_2.h0(value, executor);
                tt.z(set);
                return set;
            }
            case 5: {
                ml value = (ml) provider.f();
                md executor = nd.a;
                tt.z(executor);
                Set set = D_2.h0(value, executor);
                tt.z(set);
                return set;
            }
            // Indices 6 and 7 are identical; each wraps the Fl value with nd.a in a new Ki. Index
            // 11 does the same with a Km value.
            case 6: {
                Fl fl = (Fl) provider.f();
                md executor = nd.a;
                tt.z(executor);
                return new Ki(fl, executor);
            }
            case 7: {
                Fl fl = (Fl) provider.f();
                md executor = nd.a;
                tt.z(executor);
                return new Ki(fl, executor);
            }
            case 8: {
                Context context = ((Ue) provider).a();
                md executor = nd.a;
                tt.z(executor);
                return new dm(context, executor, 1);
            }
            case 9:
                return a();
            case 10: {
                adsclient.ReportPresenter reportPresenter = ((cf) provider).f();
                return new yl(4, reportPresenter);
            }
            case 11: {
                Km km = (Km) provider.f();
                md executor = nd.a;
                tt.z(executor);
                return new Ki(km, executor);
            }
            case 12: {
                Context context = ((Ue) provider).a();
                return new Gm(context);
            }
            case 13: {
                Context context = ((Ue) provider).a();
                return new cn(context);
            }
            case 14: {
                Context context = ((Ue) provider).a();
                return new h7_2(context, 2);
            }
            case 15: {
                Rk rk = (Rk) provider.f();
                return new mo(rk);
            }
            case 16: {
                fl flValue = (fl) provider.f();
                return new xo(flValue);
            }
            // Fo takes a mode first: 0 with a context here, 1 with a Set at index 18, and 2 with
            // an Eq at index 23.
            case 17: {
                Context context = ((Ue) provider).a();
                return new Fo(0, context);
            }
            case 18: {
                Set set = (Set) provider.f();
                return new Fo(1, set);
            }
            case 19: {
                md executor = nd.a;
                tt.z(executor);
                Context context = ((Ue) provider).a();
                return new Wo(executor, context, 0);
            }
            // Ko is built in two ways: executor, 1 and an id value here, or a client info and the
            // executor at index 21.
            case 20: {
                md executor = nd.a;
                tt.z(executor);
                id idValue = (id) provider.f();
                return new Ko(executor, 1, idValue);
            }
            case 21: {
                adsutil.ClientInfo clientInfo = ((af) provider).a();
                md executor = nd.a;
                tt.z(executor);
                return new Ko(clientInfo, executor);
            }
            case 22: {
                md executor = nd.a;
                tt.z(executor);
                Context context = ((Ue) provider).a();
                return new Wo(executor, context, 1);
            }
            case 23: {
                tt.z(nd.a);
                Eq eq = ((vh) provider).a();
                return new Fo(2, eq);
            }
            // When flag G3 is on, the mode-0 kp task is wrapped in an sp with the H3 timeout on
            // the provider's scheduled executor, and then in a Du. Otherwise the shared zu.K is
            // returned, although the provider has already been asked for its executor.
            case 24: {
                md executor = nd.a;
                tt.z(executor);
                kp task = new kp(executor, 0);
                ScheduledExecutorService executionQueue = (ScheduledExecutorService) provider.f();
                e7_2 key = i7_2.G3;
                adsclient.AdsSettings settings = adsclient.AdsSettings.instance;
                hu result;
                if ((Boolean) settings.flags.get(key)) {
                    long timeout = ((Integer) settings.flags.get(i7_2.H3)).intValue();
                    sp timed = new sp(task, timeout, executionQueue);
                    result = new Du(timed);
                } else {
                    result = zu.K;
                }
                tt.z(result);
                return result;
            }
            // Indices 25 and 26 wrap without any flag check, using kp modes 2 and 3 with timeouts
            // from flags jb and hb.
            case 25: {
                md executor = nd.a;
                tt.z(executor);
                kp task = new kp(executor, 2);
                ScheduledExecutorService executionQueue = (ScheduledExecutorService) provider.f();
                e7_2 key = i7_2.jb;
                long timeout = ((Integer) adsclient.AdsSettings.instance.flags.get(key)).intValue();
                return new sp(task, timeout, executionQueue);
            }
            case 26: {
                md executor = nd.a;
                tt.z(executor);
                kp task = new kp(executor, 3);
                ScheduledExecutorService executionQueue = (ScheduledExecutorService) provider.f();
                e7_2 key = i7_2.hb;
                long timeout = ((Integer) adsclient.AdsSettings.instance.flags.get(key)).intValue();
                return new sp(task, timeout, executionQueue);
            }
            // Wo gets the context before the executor here, unlike indices 19, 22 and 28, which
            // pass the executor first with modes 0, 1 and 4.
            case 27: {
                Context context = ((Ue) provider).a();
                md executor = nd.a;
                tt.z(executor);
                return new Wo(context, executor, 3);
            }
            case 28: {
                md executor = nd.a;
                tt.z(executor);
                Context context = ((Ue) provider).a();
                return new Wo(executor, context, 4);
            }
            // Index 29 or any out-of-range value builds an Mo from nd.a and the vh provider's Eq.
            default: {
                md executor = nd.a;
                tt.z(executor);
                Eq eq = ((vh) provider).a();
                return new Mo(executor, eq, 1);
            }
        }
    }
}
