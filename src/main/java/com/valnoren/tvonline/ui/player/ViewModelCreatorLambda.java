/*
 * Returns the activity's default view-model creation extras on each invoke, serving as the extras
 * producer for the lazy view model in PlayerActivity.
 */
package com.valnoren.tvonline.ui.player;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelCreatorLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelCreatorLambda(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
