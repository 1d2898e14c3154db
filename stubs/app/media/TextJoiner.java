// Stand-in for Guava's Joiner (guava), handing on to it.
package app.media;

import com.google.common.base.Joiner;

public class TextJoiner {
    public final Joiner joiner;

    public TextJoiner(String separator, int unused) {
        joiner = Joiner.on(separator);
    }

    public String join(Iterable<?> parts) {
        return joiner.join(parts);
    }
}
