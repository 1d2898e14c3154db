// Stand-in for ICustomTabsService's newSession call (androidx.browser).
package binder;

import android.os.RemoteException;

import app.session2.SessionCallback;

public interface SessionStub extends SessionBinder {
    boolean registerCallback(SessionCallback callback) throws RemoteException;
}
