// Stand-in for androidx.browser.customtabs.CustomTabsSession (androidx.browser).
package binding;

import android.content.ComponentName;

import app.session2.SessionCallback;

import binder.SessionBinder;

public final class SessionBinding {
    public Object lock;
    public SessionBinder session;
    public SessionCallback callback;
    public ComponentName componentName;
}
