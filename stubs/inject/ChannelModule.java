// Stand-in for Firebase In-App Messaging's GrpcChannelModule (firebase-inappmessaging).
package inject;

import rpc.Channel;

public final class ChannelModule {
    public static Channel channel;
}
