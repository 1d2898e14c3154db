/*
 * Precomputes a space-separated "name/version" string from a set of library versions. Each call of
 * describeVersions appends the entries currently held in the registry holder.
 */
package app.versioning;

import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final String versionList;
    public final MultiTypeHolder holder;

    public VersionInfo(Set<LibraryVersion> libraryVersions, MultiTypeHolder registeredComponents) {
        versionList = joinVersions(libraryVersions);
        holder = registeredComponents;
    }

    /**
     * {a 1.0, b 2.0} gives "a/1.0 b/2.0", with no trailing space; an empty set gives an empty
     * string, and order follows the set's iterator.
     */
    public static String joinVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = libraryVersions.iterator();

        while(iterator.hasNext()) {
            LibraryVersion lv = (LibraryVersion)iterator.next();
            builder.append(lv.libraryName);
            builder.append('/');
            builder.append(lv.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String describeVersions() {
        String versions = this.versionList;
        MultiTypeHolder registered = this.holder;
        Set snapshot = registered.snapshot();
        // An empty registry returns the precomputed list alone, without an extra space.
        if (snapshot.isEmpty()) {
            return versions;
        } else {
            return versions + ' ' + joinVersions(registered.snapshot());
        }
    }

}
