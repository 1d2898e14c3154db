// Stand-in for media3's DefaultLoadErrorHandlingPolicy (invented name in the decompiled code).
package policy;

public class LoadErrorHandler extends LoadErrorPolicy {
    public LoadErrorHandler(int kind) {
        super(kind);
    }
}
