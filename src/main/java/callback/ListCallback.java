/*
 * Two callbacks for a list load: one when it begins, one with the untyped ArrayList it produced.
 */
package callback;

import java.util.ArrayList;

/** Told by a list load when it starts and with the list it got. */
public interface ListCallback {

    void onLoadStarted();

    void onListLoaded(ArrayList list);
}
