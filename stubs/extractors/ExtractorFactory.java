package extractors;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** Stand-in: ExoPlayer's ExtractorsFactory under an invented name. */
public interface ExtractorFactory {
    Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);
}
