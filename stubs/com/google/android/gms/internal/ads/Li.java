// Stand-in for a play-services-ads internal class (shrunk name: Li): Guava's Splitter (guava), handing on to it.
package com.google.android.gms.internal.ads;

import com.google.common.base.Splitter;

import java.util.List;

public class Li {
    public final Splitter splitter;

    public Li(Splitter splitter) {
        this.splitter = splitter;
    }

    public static Li V(qt separator) {
        return new Li(Splitter.on(separator.c));
    }

    public List<String> z0(CharSequence text) {
        return splitter.splitToList(text);
    }
}
