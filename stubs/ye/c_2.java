package ye;

import androidx.fragment.app.Fragment;

/** Stand-in: Hilt's FragmentComponentBuilder under its shrunk name. */
public interface c_2 {
    c_2 fragment(Fragment fragment);

    bf.a_2 build();
}
