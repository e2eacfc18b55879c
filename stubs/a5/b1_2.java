package a5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Stand-in: ExoPlayer's StreamVolumeManager under its shrunk name: a context, e its receiver of
 * volume changes, i whether it was released. The stand-in plays no sound, so a change needs no
 * action.
 */
public final class b1_2 {
    public final Context a;
    public final BroadcastReceiver e = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    public boolean i;

    public b1_2(Context context) {
        a = context.getApplicationContext();
        a.registerReceiver(e, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }
}
