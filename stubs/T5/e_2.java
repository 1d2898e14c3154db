// Stand-in for com.google.firebase.encoders.ObjectEncoderContext (firebase-encoders), shrunk name.
package T5;

import java.io.IOException;

public interface e_2 {
    e_2 a(c_2 field, long value) throws IOException;

    e_2 c(c_2 field, Object value) throws IOException;
}
