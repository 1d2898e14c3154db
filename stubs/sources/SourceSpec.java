// Stand-in for sources.SourceSpec, part of media3's source internals: just the members the code
// names.
package sources;

public class SourceSpec {
}
