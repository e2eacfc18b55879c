package app.inject;

import app.favorites.FavoriteFragmentInjector;
import app.ui.home.Injectable;

/**
 * Fragment-level contract; FragmentCImpl extends it to inject the favorites and home fragments.
 */
public abstract class ActivityComponentBridgeBase implements FavoriteFragmentInjector, Injectable,
        ze.a_2.b_2, bf.a_2 {}
