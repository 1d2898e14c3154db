// Stand-in for a play-services-ads internal interface (shrunk name: Tr): Open Measurement's foreground listener.
package com.google.android.gms.internal.ads;

public interface Tr {

    void a(boolean foreground);
}
