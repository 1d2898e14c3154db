// AUTO-STUB Stand-in for sources.SourceSpec.
package sources;

public class SourceSpec {
}
