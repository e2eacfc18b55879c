package com.google.android.exoplayer2.upstream;

/** Stand-in: ExoPlayer's ParsingLoadable; only its Parser type is named. */
public final class ParsingLoadable {
    private ParsingLoadable() {
    }

    /** ParsingLoadable.Parser: the stand-in sources parse no manifest, so it has no members. */
    public interface Parser {
    }
}
