// Stand-in for a library's named ThreadFactory.
package threads;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
