// Stand-in for a play-services-ads internal class (shrunk name: x5_2): the activity tracker's lifecycle callbacks.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stub keeps only the current activity in B, set on create, start and resume and cleared on
 * destroy; callbacks added by a are never called.
 */
public class x5_2 implements Application.ActivityLifecycleCallbacks {
    public Activity B;
    public Application C;
    public boolean J;
    public Long K;
    public final ArrayList<y5_2> callbacks = new ArrayList<>();

    public void a(y5_2 callback) {
        callbacks.add(callback);
    }

    public void b(y5_2 callback) {
        callbacks.remove(callback);
    }

    public void c(Activity activity) {
        B = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        c(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        c(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        c(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (B == activity) {
            B = null;
        }
    }
}
