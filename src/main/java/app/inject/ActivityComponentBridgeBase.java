/*
 * Declares the fragment-level component type, joining the favorite-fragment and Injectable
 * injectors with Hilt's fragment view-model entry point; FragmentCImpl implements it.
 */
package app.inject;

import app.favorites.FavoriteFragmentInjector;
import app.ui.home.Injectable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBridgeBase implements FavoriteFragmentInjector, Injectable,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
