// Stand-in for media3's DefaultExtractorsFactory (invented name in the decompiled code).
package extractor;

public class ExtractorsConfig extends ExtractorsFactory {
}
