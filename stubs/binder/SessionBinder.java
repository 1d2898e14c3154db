// Stand-in for android.support.customtabs.ICustomTabsService (androidx.browser).
package binder;

public interface SessionBinder {
}
