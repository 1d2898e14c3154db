// Stand-in for Guava's BaseEncoding (guava), handing on to it.
package encoding;

import com.google.common.io.BaseEncoding;

public final class Encodings {
    public static final BaseEncoding base64 = BaseEncoding.base64();
}
