// Stand-in for play-services-base's RemoteCall (shrunk name l_2).
package v4;

public interface l_2 {

    void accept(Object client, Object completionSource);
}
