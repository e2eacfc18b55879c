package app.ui.home;

import androidx.fragment.app.FragmentActivity;

import core.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import consent.ConsentHelper;

/**
 * Tag selection. Changes the displayed home channels.
 */
public final class TagSelectionListener extends Lambda implements Function2 {

  public final HomeFragment homeFragment;

  public TagSelectionListener(final HomeFragment homeFragment) {
    super(2);
    this.homeFragment = homeFragment;
  }

  @Override
  public final Object invoke(final Object px, final Object py) {
    final String tag = (String) px;
    // Mode 0 selects the empty string and ignores px. Any other mode selects the given tag.
    final int mode = ((Number) py).intValue();
    if (0 == mode) homeFragment.getViewModel().selectTag("");
    else homeFragment.getViewModel().selectTag(tag);
    // The consent helper runs only while the fragment has an activity. Every selection counts as a
    // user action.
    final FragmentActivity activity = homeFragment.getActivity();
    if (activity != null) {
      ConsentHelper.onUserAction(activity, AppContextHolder.get());
    }
    return Unit.INSTANCE;
  }
}
