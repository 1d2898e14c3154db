// AUTO-STUB Stand-in for channel.ExitIdleTask.
package channel;

public class ExitIdleTask {
}
