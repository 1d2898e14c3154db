// Stand-in for com.onesignal.inAppMessages.internal.InAppMessage (OneSignal).
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
}
