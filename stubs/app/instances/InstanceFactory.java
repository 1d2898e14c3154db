// Stand-in for Gson's ObjectConstructor (gson), handing on to the real interface.
package app.instances;

import com.google.gson.internal.ObjectConstructor;

public interface InstanceFactory<T> extends ObjectConstructor<T> {
}
