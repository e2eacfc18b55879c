package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder;

/**
 * Stand-in: ExoPlayer's ExoPlayerImplInternal: the playback thread, its handler and released, set
 * once it is released. It renders nothing: preparing opens each source (message 0, or message 17
 * once prepared) and reports the outcome to the player's thread. Message 7 releases it.
 */
public final class ExoPlayerImplInternal implements Handler.Callback {
    public final HandlerThread internalPlaybackThread = new HandlerThread("ExoPlayer:Playback");
    public final HandlerWrapper handler;
    public boolean released;
    private final ExoPlayerImpl player;
    private List<MediaSourceList.MediaSourceHolder> sources = Collections.emptyList();
    private boolean prepared;

    ExoPlayerImplInternal(ExoPlayerImpl player) {
        this.player = player;
        internalPlaybackThread.start();
        handler = new HandlerWrapper(new Handler(internalPlaybackThread.getLooper(), this));
    }

    /**
     * Only three message types are acted on here, while the real player also handles
     * play-when-ready changes, seeks, stops and more.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                prepared = true;
                prepareSources();
                return true;
            case 17:
                sources = ((MediaSourceListUpdateMessage) message.obj).mediaSourceHolders;
                if (prepared) {
                    prepareSources();
                }
                return true;
            case 7:
                synchronized (this) {
                    released = true;
                    notifyAll();
                }
                internalPlaybackThread.quit();
                return true;
            default:
                return false;
        }
    }

    /**
     * Opens every source in one pass and posts the outcome to the player's thread, whereas the
     * real player prepares media periods and renders them in a repeating work loop.
     */
    private void prepareSources() {
        List<MediaSourceList.MediaSourceHolder> preparing = sources;
        IOException error = null;
        try {
            for (MediaSourceList.MediaSourceHolder source : preparing) {
                source.mediaSource.prepare();
            }
        } catch (IOException exception) {
            // As in the real player, a failed player stays idle until it is prepared again.
            error = exception;
            prepared = false;
        }
        IOException failure = error;
        player.playbackInfoUpdateHandler.post(() -> player.onSourcesPrepared(preparing, failure));
    }

    /** MediaSourceListUpdateMessage: the sources to play. */
    public static final class MediaSourceListUpdateMessage {
        public final List<MediaSourceList.MediaSourceHolder> mediaSourceHolders;

        /**
         * Only the holders are kept: the real message also carries the shuffle order, window index
         * and start position.
         */
        public MediaSourceListUpdateMessage(List<MediaSourceList.MediaSourceHolder> sources, ShuffleOrder shuffleOrder,
                int windowIndex, long positionUs, Object unused) {
            mediaSourceHolders = sources;
        }
    }

    /** ExoPlayer's HandlerWrapper (com.google.android.exoplayer2.util). */
    public static final class HandlerWrapper {
        private final Handler handler;

        HandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        public Message obtainMessage(int what, Object obj) {
            return handler.obtainMessage(what, obj);
        }

        public boolean sendEmptyMessage(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}
