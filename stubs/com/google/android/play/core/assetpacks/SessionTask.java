package com.google.android.play.core.assetpacks;

/** Stand-in: a Play Core task that the asset-pack session manager runs under its lock; call() runs it. */
public interface SessionTask {
    Object call();
}
