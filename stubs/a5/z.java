package a5;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder;

/**
 * Stand-in: ExoPlayer's ExoPlayerImplInternal under its shrunk name: the playback thread K, its
 * handler J and Z, set once it is released. It renders nothing: preparing opens each source
 * (message 0, or message 17 once prepared) and reports the outcome to the player's thread.
 * Message 7 releases it.
 */
public final class z implements Handler.Callback {
    public final HandlerThread K = new HandlerThread("ExoPlayer:Playback");
    public final b_2 J;
    public boolean Z;
    private final r_2 player;
    private List<m0_2.c_2> sources = Collections.emptyList();
    private boolean prepared;

    z(r_2 player) {
        this.player = player;
        K.start();
        J = new b_2(new Handler(K.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                prepared = true;
                prepareSources();
                return true;
            case 17:
                sources = ((a_2) message.obj).a;
                if (prepared) {
                    prepareSources();
                }
                return true;
            case 7:
                synchronized (this) {
                    Z = true;
                    notifyAll();
                }
                K.quit();
                return true;
            default:
                return false;
        }
    }

    private void prepareSources() {
        List<m0_2.c_2> preparing = sources;
        IOException error = null;
        try {
            for (m0_2.c_2 source : preparing) {
                source.a.prepare();
            }
        } catch (IOException exception) {
            // As in the real player, a failed player stays idle until it is prepared again.
            error = exception;
            prepared = false;
        }
        IOException failure = error;
        player.e.post(() -> player.onSourcesPrepared(preparing, failure));
    }

    /** MediaSourceListUpdateMessage: a the sources to play. */
    public static final class a_2 {
        public final List<m0_2.c_2> a;

        public a_2(List<m0_2.c_2> sources, ShuffleOrder shuffleOrder, int windowIndex, long positionUs, Object unused) {
            a = sources;
        }
    }

    /** HandlerWrapper: e = obtainMessage(what, obj), h = sendEmptyMessage(what). */
    public static final class b_2 {
        private final Handler handler;

        b_2(Handler handler) {
            this.handler = handler;
        }

        public Message e(int what, Object obj) {
            return handler.obtainMessage(what, obj);
        }

        public boolean h(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}
