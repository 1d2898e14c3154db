// Stand-in for com.onesignal.core.internal.preferences.IPreferencesService (OneSignal).
package app.prefs;

public interface PreferenceStore {
}
