// Stand-in for media3's DefaultExtractorsFactory (invented name in the decompiled code).
package results;

import extractor.ExtractorsFactory;

public class ResultHolder extends ExtractorsFactory {
}
