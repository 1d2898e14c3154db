// AUTO-STUB Stand-in for channel.ClientTransport.
package channel;

public class ClientTransport {
    public Object shutdown(Object a0) {
        return null;
    }
}
