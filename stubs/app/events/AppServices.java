// Stand-in for a play-services-measurement internal (Firebase Analytics): clock, log and context.
package app.events;

import android.content.Context;

public interface AppServices {
    Object getClock();

    Logger getLogger();

    Context getContext();
}
