/*
 * A value source that wraps another source. Each subscription builds one of three observers,
 * chosen by mode, around the downstream observer and subscribes it to the wrapped source.
 */
package app.reactive;

import app.helpers.Controller;
import app.helpers.RelayObserver;
import app.observers.CallbackObserver;
import app.providers.PrefsProvider;
import app.rx.ValueObserver;
import app.rx.ValueSource;
import app.sources.SharedSource;

public final class ObservableWrapper extends ValueSource {
    public final int mode;
    public final ValueSource localization;
    public final Object variables;

    public ObservableWrapper(ValueSource localization, Object variables, int mode) {
        this.mode = mode;
        this.localization = localization;
        this.variables = variables;
    }

    // The mode selects which observer wraps the downstream one.
    @Override
    public final void subscribeActual(ValueObserver observer) {
        // Mode 0 needs localization to be a SharedSource, and any mode other than 0 or 1 needs
        // variables to be a PrefsProvider. Mode 1 uses neither cast, and an unexpected type makes
        // the cast throw ClassCastException.
        switch (mode) {
            case 0:
                ((SharedSource) localization).subscribe(new Controller(17, this, observer, false));
                return;
            case 1:
                {
                    RelayObserver relay = new RelayObserver(this, 12, observer);
                    localization.subscribe(relay);
                    return;
                }
            default:
                {
                    CallbackObserver callback = new CallbackObserver(observer, 3, (PrefsProvider) variables);
                    localization.subscribe(callback);
                    return;
                }
        }
    }
}
