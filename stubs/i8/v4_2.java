package i8;

/** Stand-in: the ad SDK's copy of ExoPlayer's SectionReader (shrunk): a the reader it hands sections to. */
public final class v4_2 {
    public final u4_2 a;

    public v4_2(u4_2 reader) {
        a = reader;
    }
}
