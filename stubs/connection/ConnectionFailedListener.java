// Stand-in for play-services-base's GoogleApiClient.OnConnectionFailedListener.
package connection;

public interface ConnectionFailedListener {
}
