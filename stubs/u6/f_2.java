package u6;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in: ExoPlayer's SphericalGLSurfaceView under its shrunk name: J its texture, K its surface,
 * L the player's video component. It draws nothing, so pausing it stops nothing.
 */
public final class f_2 extends View {
    public SurfaceTexture J;
    public Surface K;
    public Player.VideoComponent L;

    public f_2(Context context) {
        super(context);
    }

    public void onPause() {
    }
}
