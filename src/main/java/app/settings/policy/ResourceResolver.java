/*
 * Declares lookups that turn a name into an int for a given Context.
 */
package app.settings.policy;

import android.content.Context;

public interface ResourceResolver {

    int resolveAttribute(String name, boolean fallback, Context context);

    int resolveIdentifier(Context context, String name);
}
