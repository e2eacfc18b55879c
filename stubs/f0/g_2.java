package f0;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Stand-in: androidx.core's ResourcesCompat internals under their shrunk names: the per-thread
 * TypedValue (a), the colour state list cache (b) and its lock (c), the cache key (d_2), the
 * cache entry (c_2) and Api23Impl (b_2).
 */
public final class g_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<d_2, SparseArray<c_2>> b = new WeakHashMap<>(0);
    public static final Object c = new Object();

    private g_2() {
    }

    public static final class d_2 {
        public final Resources a;
        public final Resources.Theme b;

        public d_2(Resources resources, Resources.Theme theme) {
            a = resources;
            b = theme;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof d_2 && a.equals(((d_2) other).a) && Objects.equals(b, ((d_2) other).b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }

    public static final class c_2 {
        public final ColorStateList a;
        public final Configuration b;
        public final int c;

        public c_2(ColorStateList value, Configuration configuration, Resources.Theme theme) {
            a = value;
            b = configuration;
            c = theme == null ? 0 : theme.hashCode();
        }
    }

    public static final class b_2 {
        private b_2() {
        }

        public static int a(Resources resources, int id, Resources.Theme theme) {
            return resources.getColor(id, theme);
        }

        public static ColorStateList b(Resources resources, int id, Resources.Theme theme) {
            return resources.getColorStateList(id, theme);
        }
    }
}
