// Stand-in for play-services-base's Api.Client.
package connection;

public class GmsClient {
}
