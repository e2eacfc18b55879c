package app.inject;

import com.valnoren.tvonline.App;

public abstract class HiltAppBase extends i1.b_2 implements bf.b_2 {

  /**
   * One manager per application; p() below returns its component.
   */
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final void onCreate() {
    // The component is fetched and injection runs before super.onCreate(), so dependencies are in
    // place before the superclass's startup code runs.
    ApplicationComponent applicationComponent = (ApplicationComponent) componentManager.p();
    App app = (App) this;
    applicationComponent.inject();
    super.onCreate();
  }

  @Override
  public final Object p() {
    return componentManager.p();
  }
}
