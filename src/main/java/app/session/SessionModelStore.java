package app.session;

import app.prefs.PreferenceStore;

import com.onesignal.common.modeling.l_2;
import com.onesignal.common.modeling.m_2;

import kotlin.jvm.internal.Intrinsics;

public class SessionModelStore extends m_2 {

    public SessionModelStore(PreferenceStore prefs) {
        // New session models come from SessionModelFactory and are stored under the name
        // "session".
        super(new l_2(SessionModelFactory.INSTANCE, "session", prefs));
        // prefs is null-checked once the superclass has received it.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
    }

}
