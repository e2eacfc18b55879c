/*
 * Holds the authentication and app-check token providers for a storage client, along with shared
 * statics for randomness, sleeping and time.
 */
package app.storage;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.storage.internal.SleeperImpl;

import java.util.Random;

public final class StorageClient {
    /**
     * Shared by all instances. The sleeper and clock are static and non-final, so reassigning them
     * changes them process-wide.
     */
    public static final Random RANDOM = new Random();

    public static SleeperImpl sleeper = new SleeperImpl();
    public static Clock clock = DefaultClock.getInstance();

    public final InternalAuthProvider authProvider;
    public final InteropAppCheckTokenProvider appCheckProvider;

    public volatile boolean initialized;

    public StorageClient(final Context context, InternalAuthProvider authProvider, InteropAppCheckTokenProvider appCheckProvider) {
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
    }
}
