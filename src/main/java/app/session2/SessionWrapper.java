/*
 * Holds a session binder and component name and builds a SessionBinding for a request. The request
 * is wrapped in a SessionCallback and registered on the session, and only when registration
 * succeeds is a binding returned with the session, that callback, the component name and a new
 * lock object.
 */
package app.session2;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.r7_2;

import binding.SessionBinding;

import binder.SessionBinder;
import binder.SessionStub;

public abstract class SessionWrapper {

    public final SessionBinder session;
    public final ComponentName componentName;

    public SessionWrapper(SessionBinder session, ComponentName componentName) {
        this.session = session;
        this.componentName = componentName;
    }

    public final SessionBinding createSessionBinding(r7_2 request) {
        SessionBinder session = this.session;
        SessionCallback callback = new SessionCallback(request);
        try {
            // The session must be a SessionStub; a false result and a RemoteException both yield
            // null, so callers have to handle a missing binding.
            boolean available = ((SessionStub) session).registerCallback(callback);
            if (!available) {
                return null;
            }
        } catch (RemoteException e) {
            return null;
        }
        SessionBinding binding = new SessionBinding();
        binding.lock = new Object();
        binding.session = session;
        binding.callback = callback;
        binding.componentName = this.componentName;
        return binding;
    }
}
