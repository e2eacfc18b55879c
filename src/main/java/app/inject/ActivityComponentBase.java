/*
 * Declares, with no body, the activity-level component type. It joins the about-us, main and
 * player activity injectors with Hilt's view-model-factory and fragment-builder entry points, and
 * ActivityCImpl implements it.
 */
package app.inject;

import pd.AboutUsActivityInjector;
import drawer.MainActivityInjector;
import app.obvonix.work.ActivityComponent;
import player.PlayerActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements AboutUsActivityInjector, MainActivityInjector,
        ActivityComponent, PlayerActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
