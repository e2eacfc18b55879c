package com.google.android.exoplayer2.offline;

import java.util.List;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Stand-in: ExoPlayer's FilteringManifestParser: a parser and its keys. */
public final class FilteringManifestParser<T> implements ParsingLoadable.Parser {
    /**
     * This stub parses nothing, unlike ExoPlayer's, which parses and then filters by streamKeys.
     */
    public final ParsingLoadable.Parser parser;
    public final List<StreamKey> streamKeys;

    public FilteringManifestParser(ParsingLoadable.Parser parser, List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }
}
