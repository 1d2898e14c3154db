// Stand-in for Gson's ObjectConstructor (gson) under a second name.
package construct;

import app.instances.InstanceFactory;

public interface ObjectConstructor extends InstanceFactory<Object> {
}
