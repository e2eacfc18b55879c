/*
 * Returns the activity's default view-model provider factory on each invoke, serving as the
 * factory producer for the lazy view model in PlayerActivity.
 */
package com.valnoren.tvonline.ui.player;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryLambda(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
