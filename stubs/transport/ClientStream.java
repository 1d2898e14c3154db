// Stand-in for gRPC-okhttp's OkHttpClientStream (grpc-okhttp).
package transport;

public class ClientStream {
    public Method method = new Method();
    public boolean useGet;
    public TransportState state = new TransportState();

    /** gRPC's MethodDescriptor. */
    public static class Method {
        public Object fullName;
    }
}
