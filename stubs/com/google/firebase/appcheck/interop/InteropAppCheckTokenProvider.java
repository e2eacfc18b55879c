package com.google.firebase.appcheck.interop;

/** Stand-in: Firebase App Check's InteropAppCheckTokenProvider (no App Check service here). */
public interface InteropAppCheckTokenProvider {
}
