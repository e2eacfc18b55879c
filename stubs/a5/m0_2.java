package a5;

import com.google.android.exoplayer2.source.MediaSource;

/** Stand-in: ExoPlayer's MediaSourceList under its shrunk name, for its holder type. */
public final class m0_2 {
    private m0_2() {
    }

    /** MediaSourceHolder: a the source, b its unique id. */
    public static final class c_2 {
        public final MediaSource a;
        public final Object b = new Object();

        public c_2(MediaSource mediaSource, boolean useLazyPreparation) {
            a = mediaSource;
        }
    }
}
