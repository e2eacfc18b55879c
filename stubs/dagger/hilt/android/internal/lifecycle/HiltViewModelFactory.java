package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Stand-in: Hilt's HiltViewModelFactory. A view model whose class the component names comes from a
 * new view model component's map; any other from the delegate.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    /** ViewModelFactoriesEntryPoint. */
    public interface ViewModelFactoriesEntryPoint {
        Map<String, Provider<ViewModel>> getHiltViewModelMap();
    }

    private final Set<String> keys;
    private final ViewModelProvider.Factory delegate;
    private final ViewModelComponentBuilder builder;

    public HiltViewModelFactory(Set<String> keys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder builder) {
        this.keys = keys;
        this.delegate = delegate;
        this.builder = builder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!keys.contains(modelClass.getName())) {
            return delegate.create(modelClass, extras);
        }
        // The component gets only the saved-state handle; Hilt also hands it a view model
        // lifecycle that is cleared along with the view model.
        ViewModelFactoriesEntryPoint component = (ViewModelFactoriesEntryPoint) builder.savedStateHandle(SavedStateHandleSupport.createSavedStateHandle(extras)).build();
        Provider<ViewModel> provider = component.getHiltViewModelMap().get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("No view model provider for " + modelClass.getName());
        }
        return modelClass.cast(provider.get());
    }
}
