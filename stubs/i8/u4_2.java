package i8;

/** Stand-in: the ad SDK's copy of ExoPlayer's SectionPayloadReader (shrunk): a consumes a section, b initializes. */
public interface u4_2 {
    void a(zx0 sectionData);

    void b(a21 timestampAdjuster, gm2 output, e5_2 idGenerator);
}
