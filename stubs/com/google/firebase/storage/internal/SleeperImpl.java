package com.google.firebase.storage.internal;

/** Stand-in: Firebase Storage's Sleeper (its SleeperImpl). */
public final class SleeperImpl {
}
