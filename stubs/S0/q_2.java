// Stand-in for androidx.media3.extractor.ExtractorOutput (media3), shrunk name.
package S0;

public interface q_2 {
}
