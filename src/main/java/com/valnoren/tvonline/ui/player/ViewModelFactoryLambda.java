package com.valnoren.tvonline.ui.player;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import qf.a_2;

import rf.i_2;

/**
 * Factory producer for ViewModelLazy. The activity is queried only when the view model is first
 * accessed.
 */
public final class ViewModelFactoryLambda extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryLambda(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
