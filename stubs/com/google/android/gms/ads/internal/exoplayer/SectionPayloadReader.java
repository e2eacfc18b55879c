package com.google.android.gms.ads.internal.exoplayer;

/** Stand-in: the ad SDK's copy of ExoPlayer's SectionPayloadReader: consume a section, init. */
public interface SectionPayloadReader {
    void consume(ParsableByteArray sectionData);

    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);
}
