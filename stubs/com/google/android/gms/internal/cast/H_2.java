// Stand-in for the Cast SDK's shaded immutable list (play-services-cast-framework), shrunk name; the
// type of NotificationOptions' action list.
package com.google.android.gms.internal.cast;

public class H_2 {
}
