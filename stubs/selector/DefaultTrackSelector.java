// Stand-in for media3's DefaultExtractorsFactory (invented name in the decompiled code).
package selector;

import extractor.ExtractorsFactory;

public class DefaultTrackSelector extends ExtractorsFactory {
}
