// Stand-in for com.onesignal.common.events.IEventNotifier (OneSignal), shrunk name.
package com.onesignal.common.events;

public interface d_2 {
    void subscribe(Object handler);

    void unsubscribe(Object handler);

    boolean getHasSubscribers();
}
