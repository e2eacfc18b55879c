/*
 * Starts dependency injection for the application. The componentManager field wraps a supplier
 * that builds SingletonComponentImpl around this application. onCreate records the application in
 * AppContextHolder, obtains the component, injects the App through it and only then runs the
 * superclass onCreate.
 */
package app.inject;

import com.valnoren.tvonline.App;

import core.AppContextHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAppBase extends i1.b_2 implements GeneratedComponentManager<Object> {

  /**
   * One manager per application; generatedComponent() below returns its component.
   */
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return new SingletonComponentImpl(new ApplicationContextModule(HiltAppBase.this));
            }
          });

  @Override
  public final void onCreate() {
    AppContextHolder.application = this;
    ApplicationComponent applicationComponent = (ApplicationComponent) componentManager.generatedComponent();
    // The cast requires the running application object to be an App; otherwise it throws
    // ClassCastException.
    applicationComponent.inject((App) this);
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
