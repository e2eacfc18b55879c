package i8;

/** Stand-in: the ad SDK's copy of ExoPlayer's PmtReader (shrunk): the reader of one program's pid; it parses nothing. */
public final class a5_2 implements u4_2 {
    public final b5_2 a;
    public final int b;

    public a5_2(b5_2 extractor, int pid) {
        a = extractor;
        b = pid;
    }

    @Override
    public void a(zx0 sectionData) {
    }

    @Override
    public void b(a21 timestampAdjuster, gm2 output, e5_2 idGenerator) {
    }
}
