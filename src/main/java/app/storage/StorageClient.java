package app.storage;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.auth.internal.InternalAuthProvider;

import dg.g_2;

import java.util.Random;

public final class StorageClient {
    public static final Random RANDOM = new Random();

    public static g_2 serializer = new g_2();
    public static Clock clock = DefaultClock.getInstance();

    public final InternalAuthProvider config;
    public final va.a_2 auth;

    /**
     * Volatile, so a value written on one thread is visible to readers on others without locking.
     */
    public volatile boolean initialized;

    public StorageClient(final Context context, InternalAuthProvider config, va.a_2 auth) {
        this.config = config;
        this.auth = auth;
    }
}
