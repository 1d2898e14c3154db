// Stand-in for media3's DefaultExtractorsFactory (invented name in the decompiled code).
package params;

import extractor.ExtractorsFactory;

public class TrackSelectionParams extends ExtractorsFactory {
}
