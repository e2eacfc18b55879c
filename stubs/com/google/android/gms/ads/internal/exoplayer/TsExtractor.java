package com.google.android.gms.ads.internal.exoplayer;

import android.util.SparseArray;

/** Stand-in: the ad SDK's copy of ExoPlayer's TsExtractor: the payload readers by pid, the PMTs to read. */
public final class TsExtractor {
    public final SparseArray<Object> tsPayloadReaders = new SparseArray<>();
    public int remainingPmts;
}
