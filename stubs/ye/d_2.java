package ye;

import androidx.lifecycle.SavedStateHandle;

/** Stand-in: Hilt's ViewModelComponentBuilder under its shrunk name. */
public interface d_2 {
    d_2 savedStateHandle(SavedStateHandle handle);

    bf.a_2 build();
}
