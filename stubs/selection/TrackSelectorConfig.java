// Stand-in for media3's DefaultExtractorsFactory (invented name in the decompiled code).
package selection;

import extractor.ExtractorsFactory;

public class TrackSelectorConfig extends ExtractorsFactory {
}
