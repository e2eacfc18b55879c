package i8;

import android.util.SparseArray;

/** Stand-in: the ad SDK's copy of ExoPlayer's TsExtractor (shrunk): e the payload readers by pid, k the PMTs to read. */
public final class b5_2 {
    public final SparseArray<Object> e = new SparseArray<>();
    public int k;
}
