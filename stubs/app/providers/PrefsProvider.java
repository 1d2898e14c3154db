// Stand-in for the function object ObservableWrapper's default mode hands to its observer (RxJava
// operator argument).
package app.providers;

public class PrefsProvider {
}
