// Stand-in for android.support.v4.os.IResultReceiver (androidx.core), under the name BinderHolder uses.
package app.binder;

import android.support.v4.os.IResultReceiver;

public interface EventCallback extends IResultReceiver {
}
