// Stand-in for androidx.media3.extractor.ExtractorInput (media3), shrunk name.
package S0;

public interface p_2 {
}
