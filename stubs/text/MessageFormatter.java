// Stand-in for Guava's Strings.lenientFormat (guava), handing on to it.
package text;

import com.google.common.base.Strings;

public final class MessageFormatter {

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
