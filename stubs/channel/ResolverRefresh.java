// AUTO-STUB Stand-in for channel.ResolverRefresh.
package channel;

public class ResolverRefresh {
}
