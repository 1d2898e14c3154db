// Stand-in for Gson's JsonIOException (an I/O error while writing JSON), unchecked.
package exceptions;

import com.google.gson.JsonParseException;

public class WrappedException extends JsonParseException {

    /**
     * kind is ignored here.
     */
    public WrappedException(int kind, Throwable cause) {
        super(cause);
    }
}
