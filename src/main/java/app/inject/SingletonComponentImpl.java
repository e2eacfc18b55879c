/*
 * Builds the app's dependency graph as nested components. The singleton component holds lazily
 * created, once-only providers for preferences, the ExoPlayer networking objects, the Room
 * database, its channel DAO and the file repository. Activity-retained, activity, fragment and
 * view-model components are created from it through builders and reach back to it for those
 * objects. Each SingletonProvider or ViewModelSwitchingProvider picks what to build by an integer
 * id, and providers that need other objects call sibling providers: the DAO is built through the
 * database provider, and the repository through the DAO provider. View models are looked up by
 * class name, so the map and key set below must agree.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valnoren.tvonline.App;
import com.valnoren.tvonline.R;
import com.valnoren.tvonline.db.AppDatabase;
import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity;
import com.valnoren.tvonline.ui.main.MainActivity;
import com.valnoren.tvonline.ui.main.MainViewModel;
import com.valnoren.tvonline.ui.main.favfragment.FavoriteViewModel;
import com.valnoren.tvonline.ui.main.homefragment.HomeViewModel;
import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel;
import com.valnoren.tvonline.ui.player.PlayerActivity;
import com.valnoren.tvonline.ui.player.PlayerViewModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import app.iptv.result.FileRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import channel.data.ChannelDao;

import collect.CollectPreconditions;
import collect.ImmutableList;
import collect.ImmutableSet;
import collect.RegularImmutableList;
import collect.RegularImmutableMap;

import androidx.room.Room;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import com.google.android.exoplayer2.util.Clock;

import player.PlayerRepository;

public final class SingletonComponentImpl extends SingletonComponentBase {

  /**
   * Source of the application Context for every provider, read through
   * ApplicationContextModule_ProvideContextFactory.provideContext.
   */
  public final ApplicationContextModule applicationContextModule;

  public final SingletonComponentImpl singletonCImpl = this;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public Provider<DefaultHttpDataSourceFactory> httpDataFactoryProvider;

  public Provider<DefaultDataSourceFactory> dataSourceFactoryProvider;

  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<ChannelDao> daoProvider;

  public Provider<FileRepository> repositoryProvider;

  /**
   * Nothing is built here: each provider is a DoubleCheck around a SingletonProvider, so the first
   * get() runs the switch case for its id and later calls return the cached object. The ids do not
   * follow field order: 1 is the data source factory, 2 the bandwidth meter, 3 the HTTP factory, 4
   * the repository, 5 the DAO and 6 the database.
   */
  public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    sharedPreferencesProvider = DoubleCheck.provider(new SingletonProvider<>(this, 0));
    bandwidthMeterProvider = DoubleCheck.provider(new SingletonProvider<>(this, 2));
    httpDataFactoryProvider = DoubleCheck.provider(new SingletonProvider<>(this, 3));
    // Assignment order here does not matter because no provider runs during construction; case 1
    // reads bandwidthMeterProvider and httpDataFactoryProvider only when its get() is first
    // called, by which time every field is set.
    dataSourceFactoryProvider = DoubleCheck.provider(new SingletonProvider<>(this, 1));
    appDatabaseProvider = DoubleCheck.provider(new SingletonProvider<>(this, 6));
    daoProvider = DoubleCheck.provider(new SingletonProvider<>(this, 5));
    repositoryProvider = DoubleCheck.provider(new SingletonProvider<>(this, 4));
  }

  /**
   * The body is empty, so HiltAppBase.onCreate sets nothing on the App through this call.
   */
  @Override
  public final void inject(App app) {}

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a fresh builder, and each build() on it makes a new ActivityRetainedCImpl
    // sharing this singleton component.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  /**
   * Resolves one singleton binding chosen by id. Every instance created in the constructor sits
   * inside DoubleCheck, so each id's case runs once per component.
   */
  public static final class SingletonProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonCImpl;
    public final int id;

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // An id outside 0 to 6 reaches default and throws AssertionError carrying the id.
      switch (id) {
        case 0: // shared preferences
          {
            // Preferences file "app_pref", private to the app.
            SharedPreferences sharedPreferences = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSharedPreferences("app_pref", Context.MODE_PRIVATE);
            // Throws if the platform returned null, so a null preferences object is never handed
            // out.
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            return (T) sharedPreferences;
          }
        case 1: // data source factory
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            // Going through the providers makes this factory share the singleton meter and HTTP
            // factory; if either has not been built yet, its case runs now.
            DefaultBandwidthMeter bandwidthMeter = singletonCImpl.bandwidthMeterProvider.get();
            DefaultHttpDataSourceFactory httpDataFactory = singletonCImpl.httpDataFactoryProvider.get();
            Intrinsics.checkNotNullParameter(bandwidthMeter, "bandwidthMeter");
            Intrinsics.checkNotNullParameter(httpDataFactory, "httpDataFactory");
            return (T) new DefaultDataSourceFactory(context, bandwidthMeter, httpDataFactory);
          }
        case 2: // bandwidth meter with initial bitrate estimates for the current country
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Context applicationContext = context.getApplicationContext();
            // getSystemService can return null, which sends control to the locale fallback below.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkCountryIso;
            // The network country is used when the telephony service exists and reports a
            // non-empty code; otherwise the default Locale's country is used. Both are upper-cased
            // with Locale.US, so the map key does not depend on the device locale's case rules.
            if (telephonyManager != null
                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
              if (networkCountryIso != null) {
                networkCountryIso = networkCountryIso.toUpperCase(Locale.US);
              }
            } else {
              networkCountryIso = Locale.getDefault().getCountry();
              if (networkCountryIso != null) {
                networkCountryIso = networkCountryIso.toUpperCase(Locale.US);
              }
            }
            // A country with no entry gets RegularImmutableList.EMPTY; any empty list then becomes
            // five 2s. Either way get(0) to get(4) below each have an element.
            ImmutableList groupIndices = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_COUNTRY_GROUPS.map.get(networkCountryIso);
            if (groupIndices == null) {
              groupIndices = RegularImmutableList.EMPTY;
            }
            if (groupIndices.isEmpty()) {
              groupIndices = ImmutableList.of(2, 2, 2, 2, 2);
            }
            // Key 0 is fixed at 1000000. Keys 2 and 7 both take the wifi table entry at group
            // index 0, and keys 3, 4, 5, 9 read the 2G, 3G, 4G and 5G tables at group indices 1 to 4. With
            // the default indices every lookup uses index 2, e.g. key 3 gets DEFAULT_INITIAL_BITRATE_ESTIMATES_2G.get(2).
            HashMap<Integer, Long> initialBitrates = new HashMap<>(6);
            initialBitrates.put(0, 1000000L);
            Integer wifiNetworkType = 2;
            RegularImmutableList wifiEstimates = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
            initialBitrates.put(wifiNetworkType, (Long) wifiEstimates.get((Integer) groupIndices.get(0)));
            initialBitrates.put(3, (Long) DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G.get((Integer) groupIndices.get(1)));
            initialBitrates.put(4, (Long) DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G.get((Integer) groupIndices.get(2)));
            initialBitrates.put(5, (Long) DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G.get((Integer) groupIndices.get(3)));
            initialBitrates.put(9, (Long) DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G.get((Integer) groupIndices.get(4)));
            initialBitrates.put(7, (Long) wifiEstimates.get((Integer) groupIndices.get(0)));
            Clock clock = Clock.DEFAULT;
            // The meter is built from applicationContext, not context, and is given the
            // per-network-type map above along with the library's default system clock.
            return (T) new DefaultBandwidthMeter(applicationContext, initialBitrates, 2000, clock, true);
          }
        case 3: // http data source factory using the app name as user agent
          {
            // The user agent is the app_name string resource read from the application context.
            String appName = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
            // The second argument is null, so no transfer listener is attached.
            return (T) new DefaultHttpDataSourceFactory(appName, null);
          }
        case 4: // repository
          {
            // The repository receives the singleton DAO, and on first use this also creates the
            // database through case 5.
            ChannelDao dao = singletonCImpl.daoProvider.get();
            Intrinsics.checkNotNullParameter(dao, "dao");
            return (T) new FileRepository(dao);
          }
        case 5: // dao
          {
            // The DAO needs the database first, so this get() builds the Room database on first
            // use.
            AppDatabase database = singletonCImpl.appDatabaseProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            ChannelDao dao = database.getChannelDao();
            // A null DAO becomes a NullPointerException carrying the Dagger message rather than
            // being returned.
            Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) dao;
          }
        case 6: // database
          // Builds the Room database named db for AppDatabase with default builder settings;
          // wrapped in DoubleCheck, it is created once per component.
          return (T) Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), AppDatabase.class, "db").build();
        default:
          throw new AssertionError(id);
      }
    }

    public SingletonProvider(SingletonComponentImpl singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }
  }

  /**
   * Activity-retained scope: it keeps one lifecycle object for its lifetime and hands out activity
   * builders that carry both itself and the singleton component.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {

    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // The lifecycle object is created through this provider's get();
      // getActivityRetainedLifecycle() returns whatever it yields.
      activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component made from this builder shares this retained component and
      // therefore its lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // DoubleCheck makes repeated calls return the one Lifecycle created on the first call.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    /**
     * Always builds a fresh Hilt retained Lifecycle; the DoubleCheck wrapper in the constructor is
     * what limits it to one per retained component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        return (T) new dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.Lifecycle();
      }
    }
  }

  /**
   * View model providers are not wrapped in DoubleCheck.provider, so every get() constructs a new view model.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {

    public final SingletonComponentImpl singletonCImpl;

    public ViewModelSwitchingProvider favoriteViewModelProvider;

    public ViewModelSwitchingProvider homeViewModelProvider;

    public ViewModelSwitchingProvider mainViewModelProvider;

    public ViewModelSwitchingProvider obvoNixViewModelProvider;

    public ViewModelSwitchingProvider playerViewModelProvider;

    public ViewModelCImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      // Ids 0 to 4 select the view model built in ViewModelSwitchingProvider.get, and each
      // provider gets a back-reference to this component.
      favoriteViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 0);
      homeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 1);
      mainViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 2);
      obvoNixViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 3);
      playerViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 4);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must match the five names in ActivityCImpl.getHiltInternalFactoryFactory();
      // the 5 passed below is the pair count.
      ViewModelSwitchingProvider favoriteProvider = favoriteViewModelProvider;
      ViewModelSwitchingProvider homeProvider = homeViewModelProvider;
      ViewModelSwitchingProvider mainProvider = mainViewModelProvider;
      ViewModelSwitchingProvider obvoNixProvider = obvoNixViewModelProvider;
      ViewModelSwitchingProvider playerProvider = playerViewModelProvider;
      // checkEntryNotNull throws on a null key or provider before the map is built.
      CollectPreconditions.checkEntryNotNull("com.valnoren.tvonline.ui.main.favfragment.FavoriteViewModel", favoriteProvider);
      CollectPreconditions.checkEntryNotNull("com.valnoren.tvonline.ui.main.homefragment.HomeViewModel", homeProvider);
      CollectPreconditions.checkEntryNotNull("com.valnoren.tvonline.ui.main.MainViewModel", mainProvider);
      CollectPreconditions.checkEntryNotNull("com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel", obvoNixProvider);
      CollectPreconditions.checkEntryNotNull("com.valnoren.tvonline.ui.player.PlayerViewModel", playerProvider);
      // create takes the pair count and a flat array that alternates key and value, so the array
      // holds ten entries in name, provider order.
      return RegularImmutableMap.create(5,
          new Object[]{"com.valnoren.tvonline.ui.main.favfragment.FavoriteViewModel", favoriteProvider,
          "com.valnoren.tvonline.ui.main.homefragment.HomeViewModel", homeProvider,
          "com.valnoren.tvonline.ui.main.MainViewModel", mainProvider,
          "com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel", obvoNixProvider,
          "com.valnoren.tvonline.ui.player.PlayerViewModel", playerProvider});
    }

    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonCImpl;
      public final ViewModelCImpl viewModelCImpl;
      public final int id;

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        // The nested checks act as a switch on id: 0 favorite, 1 home, 2 main, 3 ObvoNix, 4
        // player, and anything else throws AssertionError. For example, id 3 passes the 0, 1 and 2
        // tests, fails id != 3 and builds ObvoNixViewModel.
        int id = this.id;
        if (id != 0) {
          if (id != 1) {
            if (id != 2) {
              if (id != 3) {
                if (id != 4) {
                  throw new AssertionError(id);
                }
                // viewModelCImpl.singletonCImpl is the same object as singletonCImpl, since
                // ViewModelCImpl passes its own singleton to each provider. Only the player view
                // model wraps the singleton DAO in a new PlayerRepository per call, while ids 0 to
                // 3 share the singleton FileRepository.
                ChannelDao dao = viewModelCImpl.singletonCImpl.daoProvider.get();
                PlayerRepository playerRepository = new PlayerRepository(dao);
                return (T) new PlayerViewModel(playerRepository);
              }
              FileRepository repository = singletonCImpl.repositoryProvider.get();
              return (T) new ObvoNixViewModel(repository);
            }
            FileRepository repository = singletonCImpl.repositoryProvider.get();
            return (T) new MainViewModel(repository);
          }
          FileRepository repository = singletonCImpl.repositoryProvider.get();
          return (T) new HomeViewModel(repository);
        }
        FileRepository repository = singletonCImpl.repositoryProvider.get();
        return (T) new FavoriteViewModel(repository);
      }

      public ViewModelSwitchingProvider(SingletonComponentImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }
  }

  /**
   * Activity scope: it serves member injection for the app's activities and builds the view-model
   * factory and fragment builders, all tied to the singleton and retained components it was built
   * with.
   */
  public static final class ActivityCImpl extends ActivityComponentBase {

    public final ActivityCImpl activityCImpl = this;

    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = Contexts.getApplication(singletonCImpl.applicationContextModule.applicationContext);
      // requireNonNull rejects a null application with the Dagger message before the factory is
      // built.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // These keys must match the map in ViewModelCImpl.getHiltViewModelMap(); 5 is the element count.
      ImmutableSet<String> viewModelKeys = ImmutableSet.construct(5, "com.valnoren.tvonline.ui.main.favfragment.FavoriteViewModel",
          "com.valnoren.tvonline.ui.main.homefragment.HomeViewModel",
          "com.valnoren.tvonline.ui.main.MainViewModel", "com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel",
          "com.valnoren.tvonline.ui.player.PlayerViewModel");
      // Each call makes a new builder, and that builder makes a new ViewModelCImpl on each
      // build(), so view-model providers are not shared between builds.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      return new DefaultViewModelFactories.InternalFactoryFactory(application, viewModelKeys, viewModelCBuilder);
    }

    @Override
    public final void injectPlayerActivity(PlayerActivity activity) {
      // The returned preferences are not stored on the activity; the call creates the singleton
      // preferences on first use. Only dataSourceFactory is assigned here.
      singletonCImpl.sharedPreferencesProvider.get();
      activity.dataSourceFactory = singletonCImpl.dataSourceFactoryProvider.get();
    }

    @Override
    public final void inject(ObvoNixActivity activity) {
      // As in the other activity injectors below, the call only ensures the preferences singleton
      // exists and assigns nothing to the activity.
      singletonCImpl.sharedPreferencesProvider.get();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
      singletonCImpl.sharedPreferencesProvider.get();
    }

    @Override
    public final void injectAboutUsActivity(AboutUsActivity activity) {
      singletonCImpl.sharedPreferencesProvider.get();
    }

    public ActivityCImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes itself so fragments built here reach this activity's view-model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Fragment scope: it delegates view-model factory creation to its activity component, and its
   * two injectors have empty bodies, so fragments receive no fields from it.
   */
  public static final class FragmentCImpl extends ActivityComponentBridgeBase {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A fragment therefore sees the same five view-model keys as its host activity, with a new
      // factory on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectFavoriteFragment() {}

    @Override
    public final void inject() {}
  }

  /**
   * Receives the SavedStateHandle from Hilt; build() creates a new ViewModelCImpl from the
   * singleton and retained components on every call.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      savedStateHandle = handle;
      return this;
    }

    @Override
    public final ViewModelCImpl build() {
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Each build() creates a new FragmentCImpl bound to the activity component given at
   * construction.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;
    public final SingletonComponentImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public final FragmentCImpl build() {
      return new FragmentCImpl(activityCImpl);
    }
  }

  /**
   * Each build() yields a new ActivityCImpl sharing the singleton and retained components given
   * here.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;
    public final SingletonComponentImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public final ActivityCImpl build() {
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Each build() returns a new ActivityRetainedCImpl, each with its own lifecycle object.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
