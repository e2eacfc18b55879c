package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Stand-in: ExoPlayer's StreamVolumeManager: its receiver of volume changes, and whether it was
 * released. The stand-in plays no sound, so a change needs no action.
 */
public final class StreamVolumeManager {
    public final Context applicationContext;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    public boolean released;

    public StreamVolumeManager(Context context) {
        applicationContext = context.getApplicationContext();
        applicationContext.registerReceiver(receiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }
}
