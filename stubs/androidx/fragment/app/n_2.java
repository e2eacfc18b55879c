package androidx.fragment.app;

import androidx.lifecycle.q_2;
import androidx.lifecycle.z0_2;

/** Stand-in: Fragment under its shrunk name, a ViewModelStoreOwner (z0_2) with a default factory (q_2). */
public abstract class n_2 extends Fragment implements z0_2, q_2 {
}
