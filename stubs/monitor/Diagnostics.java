// Stand-in for the ads SDK's crash reporter singleton (play-services-ads).
package monitor;

public final class Diagnostics {
    public static final Diagnostics instance = new Diagnostics();
    public final Reporter reporter = new Reporter();

    /** Its reporter. */
    public static final class Reporter {

        public void report(String where, Throwable error) {
        }
    }
}
