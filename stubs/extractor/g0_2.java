package extractor;

/**
 * Stand-in: ExoPlayer's ShuffleOrder under its shrunk name: e = cloneAndRemove(0, count), d =
 * cloneAndInsert(0, count). The stand-in's order is the playlist's own.
 */
public final class g0_2 {
    public final int length;

    public g0_2(int length) {
        this.length = length;
    }

    public g0_2 e(int count) {
        return new g0_2(length - count);
    }

    public g0_2 d(int count) {
        return new g0_2(length + count);
    }
}
