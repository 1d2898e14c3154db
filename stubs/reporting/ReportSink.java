// Stand-in for the measurement SDK's network response callback and JSON writer (measurement).
package reporting;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public interface ReportSink {

    void reportResponse(String url, int status, Throwable error, byte[] body, Map headers);

    void writeJson(JsonWriter writer) throws IOException;
}
