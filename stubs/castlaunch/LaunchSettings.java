// Stand-in for com.google.android.gms.cast.LaunchOptions (play-services-cast), default options.
package castlaunch;

public class LaunchSettings {
}
