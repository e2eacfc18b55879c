package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** Stand-in: Hilt's ViewComponentManager, as far as its fragment context wrapper. */
public final class ViewComponentManager {
    private ViewComponentManager() {
    }

    /** A fragment's context; its layout inflater inflates in this context. */
    public static final class FragmentContextWrapper extends ContextWrapper {
        /**
         * Hilt drops the fragment and both inflaters when the fragment is destroyed; this stub
         * keeps them for as long as the wrapper lives.
         */
        public final Fragment fragment;
        private final LayoutInflater baseInflater;
        private LayoutInflater inflater;

        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(base);
            this.fragment = fragment;
            this.baseInflater = null;
        }

        public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
            super(inflater.getContext());
            this.fragment = fragment;
            this.baseInflater = inflater;
        }

        @Override
        public Object getSystemService(String name) {
            if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                return super.getSystemService(name);
            }
            if (inflater == null) {
                inflater = (baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext())).cloneInContext(this);
            }
            return inflater;
        }
    }
}
