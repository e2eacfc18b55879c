package com.google.firebase.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in: Firebase Storage's StorageTaskScheduler with its instance and its callback executor. */
public final class StorageTaskScheduler {
    public static final StorageTaskScheduler sInstance = new StorageTaskScheduler();
    public static final Executor CALLBACK_QUEUE_EXECUTOR = Executors.newCachedThreadPool();

    private StorageTaskScheduler() {
    }
}
