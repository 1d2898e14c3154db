// Stand-in for androidx.media2's SessionToken (a VersionedParcelable).
package session;

import androidx.versionedparcelable.VersionedParcelable;

public class SessionToken implements VersionedParcelable {
}
