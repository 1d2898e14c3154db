// Stand-in for channel.AdjustableLimit, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class AdjustableLimit {
    public AtomicLong value = new AtomicLong();

    public String name;

    public static final Logger logger = Logger.getLogger("AdjustableLimit");
}
