/*
 * Session data that exposes a start time and redeclares the subscribe, unsubscribe and
 * subscriber-check methods of d_2.
 */
package app.session;

import com.onesignal.common.events.d_2;

public interface SessionModel extends d_2 {
    long getStartTime();

    @Override
    void subscribe(Object handler);

    @Override
    boolean getHasSubscribers();

    @Override
    void unsubscribe(Object handler);
}
