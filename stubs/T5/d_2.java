// Stand-in for com.google.firebase.encoders.ObjectEncoder (firebase-encoders), shrunk name.
package T5;

import java.io.IOException;

public interface d_2 {
    void a(Object value, Object context) throws IOException;
}
