// AUTO-STUB Stand-in for the type of ChannelImpl.nameResolver.
package channel;

public class ChannelImplNameResolver {
    public Object refresh() {
        return null;
    }
}
