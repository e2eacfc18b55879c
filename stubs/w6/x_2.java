package w6;

import android.os.Build;

/** Stand-in: ExoPlayer's Util under its shrunk name; a = SDK_INT, e = DEVICE_DEBUG_INFO. */
public final class x_2 {
    public static final int a = util.Util.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    private x_2() {
    }
}
