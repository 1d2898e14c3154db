// Stand-in for com.onesignal.common.modeling.SimpleModelStore (OneSignal), shrunk name.
package com.onesignal.common.modeling;

import app.prefs.PreferenceStore;

import kotlin.jvm.functions.Function0;

/**
 * Only holds its three arguments; this stub loads nothing from prefs.
 */
public class l_2 {
    public final Function0 create;
    public final String name;
    public final PreferenceStore prefs;

    public l_2(Function0 create, String name, PreferenceStore prefs) {
        this.create = create;
        this.name = name;
        this.prefs = prefs;
    }
}
