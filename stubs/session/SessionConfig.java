// Stand-in for androidx.media2's MediaController configuration: params.token.
package session;

public class SessionConfig {
    public final Params params = new Params();

    /** Its parameters. */
    public static class Params {
        public SessionToken token;
    }
}
