// Stand-in for Firebase In-App Messaging's ApplicationModule (firebase-inappmessaging).
package inject;

import android.app.Application;

public class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
