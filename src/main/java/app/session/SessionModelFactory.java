/*
 * A zero-argument Kotlin function singleton; each invoke returns a new SessionData.
 * SessionModelStore hands INSTANCE, with the name "session", to its superclass setup.
 */
package app.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionModelFactory extends Lambda implements Function0 {
    public static final SessionModelFactory INSTANCE = new SessionModelFactory();

    public SessionModelFactory() {
        super(0);
    }

    @Override
    public final SessionData invoke() {
        return new SessionData();
    }
}
