// Stand-in for com.google.android.gms.cast.framework.SessionProvider (play-services-cast-framework),
// shrunk name.
package com.google.android.gms.internal.cast;

public abstract class e_2 {
}
