package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in: ExoPlayer's SphericalGLSurfaceView (2.12, in the ui module): its texture, its surface and
 * the player's video component. It draws nothing, so pausing it stops nothing.
 */
public final class SphericalGLSurfaceView extends View {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public Player.VideoComponent videoComponent;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    public void onPause() {
    }
}
