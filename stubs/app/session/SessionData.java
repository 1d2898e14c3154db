// Stand-in for com.onesignal.session.internal.session.SessionModel (OneSignal).
package app.session;

public class SessionData {
}
