// Stand-in for the Cast framework's default feature set that CastOptions carries
// (play-services-cast-framework).
package castframework;

public class CastFeatureSet {
}
