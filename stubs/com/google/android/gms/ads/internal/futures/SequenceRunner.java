package com.google.android.gms.ads.internal.futures;

import java.util.concurrent.Executor;

/** Stand-in: an (unidentified) ad SDK task owner: its executor; the static markFinished() marks it finished. */
public class SequenceRunner {
    public final Executor executor;
    public boolean finished;

    public SequenceRunner(Executor executor) {
        this.executor = executor;
    }

    public static void markFinished(SequenceRunner owner) {
        owner.finished = true;
    }
}
