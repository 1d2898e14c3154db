// Stand-in for the measurement SDK's client-error logger (measurement).
package measurement;

import android.os.Bundle;

public interface DiagnosticListener {

    void logClientError(String origin, String name, Bundle params);

    void onDiagnosticCompressed();
}
