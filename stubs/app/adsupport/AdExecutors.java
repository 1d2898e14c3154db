// Stand-in for the Google Ads SDK's background executor (play-services-ads).
package app.adsupport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
}
