package ze;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in: Hilt's HiltViewModelFactory under its shrunk name. A view model whose class the
 * component names comes from a new view model component's map; any other from the delegate.
 */
public final class b_2 implements ViewModelProvider.Factory {
    /** ViewModelFactoriesEntryPoint: a() is getHiltViewModelMap(). */
    public interface b_3 {
        Map<String, ef.a_2<ViewModel>> a();
    }

    private final Set<String> keys;
    private final ViewModelProvider.Factory delegate;
    private final ye.d_2 builder;

    public b_2(Set<String> keys, ViewModelProvider.Factory delegate, ye.d_2 builder) {
        this.keys = keys;
        this.delegate = delegate;
        this.builder = builder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!keys.contains(modelClass.getName())) {
            return delegate.create(modelClass, extras);
        }
        b_3 component = (b_3) builder.savedStateHandle(SavedStateHandleSupport.createSavedStateHandle(extras)).build();
        ef.a_2<ViewModel> provider = component.a().get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("No view model provider for " + modelClass.getName());
        }
        return modelClass.cast(provider.get());
    }
}
