package app.inject;

import com.valnoren.tvonline.App;

import core.AppContextHolder;

public abstract class HiltAppBase extends i1.b_2 implements bf.b_2 {

  /**
   * One manager per application; p() below returns its component.
   */
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {
            @Override
            public Object get() {
              return new SingletonComponentImpl(new af.a_2(HiltAppBase.this));
            }
          });

  @Override
  public final void onCreate() {
    AppContextHolder.application = this;
    // The component is fetched and injection runs before super.onCreate(), so dependencies are in
    // place before the superclass's startup code runs.
    ApplicationComponent applicationComponent = (ApplicationComponent) componentManager.p();
    App app = (App) this;
    applicationComponent.inject(app);
    super.onCreate();
  }

  @Override
  public final Object p() {
    return componentManager.p();
  }
}
