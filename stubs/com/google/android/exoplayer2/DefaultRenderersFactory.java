package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Stand-in: ExoPlayer's DefaultRenderersFactory. Its renderers (video, audio, text) render
 * nothing; only their track types are known.
 */
public final class DefaultRenderersFactory {
    public int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
    }

    public int[] rendererTrackTypes() {
        return new int[]{2, 1, 3};
    }
}
