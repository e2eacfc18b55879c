package upstream;

/** Stand-in: ExoPlayer's ParsingLoadable under an invented name; only its Parser type is named. */
public final class ParsedLoad {
    private ParsedLoad() {
    }

    /** ParsingLoadable.Parser: the stand-in sources parse no manifest, so it has no members. */
    public interface Parser {
    }
}
