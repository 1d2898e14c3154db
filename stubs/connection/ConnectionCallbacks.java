// Stand-in for play-services-base's GoogleApiClient.ConnectionCallbacks.
package connection;

public interface ConnectionCallbacks {
}
