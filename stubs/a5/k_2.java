package a5;

import android.content.Context;

/**
 * Stand-in: ExoPlayer's DefaultRenderersFactory under its shrunk name; b = extension renderer mode.
 * Its renderers (video, audio, text) render nothing; only their track types are known.
 */
public final class k_2 {
    public int b;

    public k_2(Context context) {
    }

    public int[] rendererTrackTypes() {
        return new int[]{2, 1, 3};
    }
}
