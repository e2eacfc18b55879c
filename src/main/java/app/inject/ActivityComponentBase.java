package app.inject;

import pd.AboutUsActivityInjector;
import drawer.MainActivityInjector;
import app.obvonix.work.ActivityComponent;
import player.PlayerActivityInjector;

/**
 * One type joining every activity injector, so a single activity component serves all four
 * activities.
 */
public abstract class ActivityComponentBase implements AboutUsActivityInjector, MainActivityInjector,
        ActivityComponent, PlayerActivityInjector, ze.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, bf.a_2 {}
