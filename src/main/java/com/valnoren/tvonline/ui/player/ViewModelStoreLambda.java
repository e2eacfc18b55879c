package com.valnoren.tvonline.ui.player;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import qf.a_2;

import rf.i_2;

/**
 * Store producer for ViewModelLazy, so the view model lives in this activity's store.
 */
public final class ViewModelStoreLambda extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreLambda(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
