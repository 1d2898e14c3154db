// Stand-in for the cast framework's Session (play-services-cast-framework).
package cast;

public class Session {
}
