package app.session2;

import android.content.ComponentName;

import binder.SessionBinder;

/**
 * Wraps a {@link SessionBinder} and its {@link ComponentName}.
 */
public final class ComponentSessionWrapper extends SessionWrapper {

    /**
     * Adds nothing, but makes the abstract base instantiable.
     */
    public ComponentSessionWrapper(SessionBinder session, ComponentName componentName) {
        super(session, componentName);
    }
}
