package offline;

import java.util.List;

import upstream.ParsedLoad;

/** Stand-in: ExoPlayer's FilteringManifestParser under an invented name: a parser and its keys. */
public final class FilteringParser<T> implements ParsedLoad.Parser {
    public final ParsedLoad.Parser parser;
    public final List<TrackKey> trackKeys;

    public FilteringParser(ParsedLoad.Parser parser, List<TrackKey> trackKeys) {
        this.parser = parser;
        this.trackKeys = trackKeys;
    }
}
