// Stand-in for Firebase In-App Messaging's gRPC client stub (firebase-inappmessaging).
package inject;

import rpc.Channel;

public class ApiClient {
    public final Object module;
    public final Channel channel;

    public ApiClient(Object module, Channel channel) {
        this.module = module;
        this.channel = channel;
    }
}
