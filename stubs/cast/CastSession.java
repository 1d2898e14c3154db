// Stand-in for the cast framework's CastSession (play-services-cast-framework).
package cast;

public class CastSession extends Session {
}
