// Stand-in for a play-services-measurement internal (Firebase Analytics): the proto utilities (parse,
// convert, encode).
package app.events;

import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.t2_2;

import java.io.IOException;

import core.MeasurementComponent;

public class ConfigStore extends MeasurementComponent {

    public ConfigStore(AppContext context) {
        super(context);
    }

    /**
     * Returns the builder unmerged; the SDK merges the bytes into it.
     */
    public static Object parseFrom(Object builder, byte[] bytes) throws IOException {
        return builder;
    }

    public static Parcelable[] toParcelables(t2_2 values) {
        return new Parcelable[0];
    }

    public f1_2 toEventProto(EventEnvelope envelope) {
        return new f1_2();
    }
}
