package app.ui.home;

import androidx.fragment.app.Fragment;

import rf.i_2;

/**
 * Zero-argument supplier that always returns the fragment it was given.
 */
public final class FragmentOwnerProvider extends i_2 implements qf.a_2 {
  public final Fragment fragment;

  public FragmentOwnerProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object c() {
    return fragment;
  }
}
