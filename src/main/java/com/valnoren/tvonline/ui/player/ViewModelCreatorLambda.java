package com.valnoren.tvonline.ui.player;

import androidx.activity.ComponentActivity;

import qf.a_2;

import rf.i_2;

/**
 * Fourth ViewModelLazy argument, supplying the creation extras on first access.
 */
public final class ViewModelCreatorLambda extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelCreatorLambda(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
