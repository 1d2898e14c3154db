// Stand-in for media3's DefaultExtractorsFactory (invented name in the decompiled code): hands on to
// a real DefaultExtractorsFactory.
package extractor;

import android.net.Uri;

import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;
import java.util.Map;

public class ExtractorsFactory implements androidx.media3.extractor.ExtractorsFactory {
    public final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return factory.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors(uri, responseHeaders);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        factory.experimentalSetTextTrackTranscodingEnabled(enabled);
        return this;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        factory.setSubtitleParserFactory(subtitleParserFactory);
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecsToParse) {
        factory.experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParse);
        return this;
    }
}
