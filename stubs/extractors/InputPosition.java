package extractors;

import com.google.android.exoplayer2.upstream.DataReader;

/** Stand-in: ExoPlayer's DefaultExtractorInput under an invented name: a reader with its read and peek positions and its end. */
public final class InputPosition implements PositionProvider {
    public final DataReader input;
    public long position;
    public int peekPosition;
    public final long length;

    public InputPosition(DataReader input, long position, long length) {
        this.input = input;
        this.position = position;
        this.length = length;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
