// Stand-in for androidx.media3.common.Format (media3, final there), as the type of an entry's
// embedded format.
package media;

public final class FormatDescriptor {
}
