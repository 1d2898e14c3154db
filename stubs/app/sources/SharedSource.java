// Stand-in for an RxJava Single source that ObservableWrapper's mode 0 subscribes to.
package app.sources;

import app.rx.ValueSource;

public abstract class SharedSource extends ValueSource {
}
