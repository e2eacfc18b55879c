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
  public final Object invoke(final Object text, final Object index) {
    final String tag = (String) text;
    // Position 0 ("All") selects the empty string and ignores text. Any other position selects
    // the given tag.
    final int position = ((Number) index).intValue();
    if (0 == position) homeFragment.getViewModel().selectTag("");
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
