/*
 * Home screen fragment that shows a paged channel list with tag filters and a timed upgrade
 * banner. The constructor sets up a lazily created HomeViewModel, whose store, extras and factory
 * all come from this fragment through one owner lazy. setupViews() feeds paging data to the
 * adapter and switches between the list and the empty state on load changes. It also observes the
 * current channel tags. The banner reads an expiry time stored under "full" in the "data"
 * preferences.
 */
package app.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.textview.MaterialTextView;
import com.valnoren.tvonline.ui.main.homefragment.HomeViewModel;

import java.sql.Timestamp;

import core.AppContextHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import base.TosClickListener;

import consent.ConsentHelper;
import helpers.UpgradeListener;

import tasks.DelayedAction;

/**
 * The home fragment.
 */
public final class HomeFragment extends HiltFragment implements UpgradeListener {

  public static final class Companion {
  }

  public static final Companion Companion = new Companion();
  public final ViewModelLazy viewModelDelegate;

  public HomeFragment() {
    final FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
    // With LazyThreadSafetyMode.NONE the owner lazy has no synchronization. FragmentOwnerProvider
    // resolves its value to this fragment.
    final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
    // The three providers share ownerLazy, so the store, creation extras and factory all come from
    // the same owner. The view model itself is created on the first getValue().
    viewModelDelegate =
        (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(HomeViewModel.class),
            new ViewModelStoreProvider(ownerLazy),
            new CreationExtrasProvider(ownerLazy),
            new ViewModelFactoryProvider(this, ownerLazy)
        );
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    setHasOptionsMenu(getHasOptionsMenu());
    return inflater.inflate(com.valnoren.tvonline.R.layout.fragment_with_tags, container, false);
  }

  @Override
  public final String getTitle() {
    return getString(com.valnoren.tvonline.R.string.main_nav_home_title);
  }

  @Override
  public final void setupViews() {
    super.setupViews();
    // getView() may be null, so every view lookup below is guarded.
    final View root = getView();
    final ConstraintLayout upgradeView =
        root == null ? null : root.findViewById(com.valnoren.tvonline.R.id.cl_upgrade);
    final ConsentHelper consentHelper = ConsentHelper.INSTANCE;
    // When upgrades are enabled, the banner text is refreshed and the consent helper is prepared
    // for the activity. Otherwise the banner is hidden.
    if (ConsentHelper.upgradeEnabled) {
      updateUpgradeText();
      final FragmentActivity activity = getActivity();
      if (activity != null) {
        consentHelper.prepare(activity);
      }
    } else {
      if (upgradeView != null) {
        upgradeView.setVisibility(View.GONE);
      }
    }
    if (upgradeView != null) upgradeView.setOnClickListener(new TosClickListener(this, 1));
    // The observer is bound to the view lifecycle, so it is removed when the view is destroyed.
    getViewModel().getHomeChannels().observe(getViewLifecycleOwner(), new DataObserver(this));

    // Shows the list when it has items, otherwise the empty state
    final class LoadStateListener extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object it) {
        // This runs on every load state change, with no check of the load state. An empty adapter
        // at any point, including mid-load, shows the empty state.
        if (HomeFragment.this.getAdapter().getItemCount() > 0) {
          HomeFragment.this.showContent();
        } else {
          HomeFragment.this.showEmptyState(
              HomeFragment.this.getString(com.valnoren.tvonline.R.string.no_files_home_text),
              com.valnoren.tvonline.R.drawable.ic_baseline_tv_off_24
          );
        }
        return Unit.INSTANCE;
      }

      LoadStateListener() {
        super(1);
      }
    }
    getAdapter().addLoadStateListener(new LoadStateListener());
    getViewModel()
        .repository.channelDao.observeCurrent()
        .observe(
            getViewLifecycleOwner(),
            new TagsObserver(this)
        );
  }

  public final void updateUpgradeText() {
    final SharedPreferences pref =
        AppContextHolder.get().getSharedPreferences("data", Context.MODE_PRIVATE);
    final long upTime = pref.getLong("full", 0);
    final Timestamp upTimestamp = new Timestamp(upTime);
    final long nowSys = System.currentTimeMillis();
    // While the stored expiry is still in the future, a DelayedAction is posted to the main looper
    // to run 10 seconds later.
    if (upTimestamp.after(new Timestamp(nowSys))) {
      new Handler(Looper.getMainLooper())
          .postDelayed(
              new DelayedAction(this, 2),
              10000
          );
    }
    // Remaining whole minutes, clamped at zero. An expiry 150,000 ms ahead gives 150000/1000/60 =
    // 2; an expiry in the past gives 0.
    final long minutes = ((upTime - nowSys >= 0) ? upTime - nowSys : 0) / 1000 / 60;
    final View root = getView();
    final MaterialTextView upgradeView =
        root == null ? null : root.findViewById(com.valnoren.tvonline.R.id.tv_upgrade);
    if (upgradeView != null) {
      final Object[] array = new Object[2];
      array[0] = minutes;
      // The string gets the remaining minutes and 15, the same 15 minutes that onUpgradeGranted
      // adds.
      array[1] = 15;
      upgradeView.setText(
          getResources().getString(
              com.valnoren.tvonline.R.string.upgrade_main_text,
              array
          )
      );
    }
  }

  @Override
  public final void onUpgradeGranted() {
    final SharedPreferences pref =
        AppContextHolder.get().getSharedPreferences("data", Context.MODE_PRIVATE);
    final long now = System.currentTimeMillis();
    final long nowOrTime = pref.getLong("full", 0);

    // Grants stack from the later of the stored expiry and now. With 5 minutes left, a grant sets
    // the expiry 20 minutes ahead; after expiry, it sets it 15 minutes from now.
    final long edited = (nowOrTime >= now) ? nowOrTime : now;
    final long nowTime = edited + 15 * 60 * 1000;
    final SharedPreferences.Editor edit = pref.edit();
    edit.putLong("full", nowTime);
    // apply() updates the in-memory preferences at once, so updateUpgradeText() below already
    // reads the new expiry.
    edit.apply();
    updateUpgradeText();
  }

  @Override
  public final HomeViewModel getViewModel() {
    return (HomeViewModel) viewModelDelegate.getValue();
  }
}
