// Stand-in for the cast framework's CastSession (invented name in the decompiled code); no session
// exists without a cast device.
package session;

public class SessionState {
}
