// Stand-in for the Cast framework's default feature flags that CastOptions carries
// (play-services-cast-framework).
package castframework;

public class CastFeatureFlags {
}
