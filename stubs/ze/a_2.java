package ze;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import hilt.GeneratedComponentManager;

/**
 * Stand-in: Hilt's DefaultViewModelFactories under its shrunk name (b is getFragmentFactory); the
 * factories that activities and fragments hand to their view models.
 */
public class a_2 {
    /** ActivityEntryPoint: a() is getHiltInternalFactoryFactory(). */
    public interface a_3 {
        c_2 a();
    }

    /** FragmentEntryPoint: a() is getHiltInternalFactoryFactory(). */
    public interface b_2 {
        c_2 a();
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return ((a_3) ((GeneratedComponentManager) activity).generatedComponent()).a().create(delegate);
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ((b_2) ((GeneratedComponentManager) fragment).generatedComponent()).a().create(delegate);
    }

    /** InternalFactoryFactory: the component's view model names and its view model component builder. */
    public static final class c_2 {
        public final Application application;
        public final Set<String> keys;
        public final ye.d_2 builder;

        public c_2(Application application, Set<String> keys, ye.d_2 builder) {
            this.application = application;
            this.keys = keys;
            this.builder = builder;
        }

        public ViewModelProvider.Factory create(ViewModelProvider.Factory delegate) {
            return new ze.b_2(keys, delegate, builder);
        }
    }
}
