/*
 * Application that clears Glide's in-memory image cache whenever the system reports low memory.
 */
package com.valnoren.tvonline;

import com.bumptech.glide.Glide;

import app.inject.HiltAppBase;

public final class App extends HiltAppBase {

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }
}
