package com.google.android.gms.ads.internal.exoplayer;

/** Stand-in: the ad SDK's copy of ExoPlayer's PmtReader: the reader of one program's pid; it parses nothing. */
public final class PmtReader implements SectionPayloadReader {
    public final TsExtractor extractor;
    public final int pid;

    public PmtReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void consume(ParsableByteArray sectionData) {
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
    }
}
