// Stand-in for play-services-base's ClientSettings.
package options;

public class ClientOptions {
}
