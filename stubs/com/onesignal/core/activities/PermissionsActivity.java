// Stand-in for com.onesignal.core.activities.PermissionsActivity, part of OneSignal's internals:
// just the members the code names.
package com.onesignal.core.activities;

public class PermissionsActivity {
    public static Object a(Object a0, Object a1) {
        return null;
    }
}
