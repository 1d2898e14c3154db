// Stand-in for com.google.android.gms.cast.framework.OptionsProvider (play-services-cast-framework).
package castframework;

import android.content.Context;

import com.google.android.gms.internal.cast.e_2;

import java.util.List;

public interface CastOptionsSupplier {
    CastSettings getCastOptions(Context context);

    List<e_2> getAdditionalSessionProviders(Context context);
}
