package u6;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import a5.s0_2;

/**
 * Stand-in: ExoPlayer's SphericalGLSurfaceView under its shrunk name: J its texture, K its surface,
 * L the player's video component. It draws nothing, so pausing it stops nothing.
 */
public final class f_2 extends View {
    public SurfaceTexture J;
    public Surface K;
    public s0_2.c_2 L;

    public f_2(Context context) {
        super(context);
    }

    public void onPause() {
    }
}
