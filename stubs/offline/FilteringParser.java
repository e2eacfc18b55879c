package offline;

import java.util.List;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Stand-in: ExoPlayer's FilteringManifestParser under an invented name: a parser and its keys. */
public final class FilteringParser<T> implements ParsingLoadable.Parser {
    public final ParsingLoadable.Parser parser;
    public final List<TrackKey> trackKeys;

    public FilteringParser(ParsingLoadable.Parser parser, List<TrackKey> trackKeys) {
        this.parser = parser;
        this.trackKeys = trackKeys;
    }
}
