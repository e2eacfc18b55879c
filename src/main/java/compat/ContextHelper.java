package compat;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import rescompat.ResourcesCompat;

import java.io.File;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Helper for accessing features in {@link Context}.
 */
@SuppressLint("PrivateConstructorForUtilityClass")
public class ContextHelper {

    public static final Object sLock = new Object();
    public static final Object sDirLock = new Object();

    /**
     * Checks whether the calling process has been granted a permission.
     *
     * @param context The context used for checking whether the permission was
     *                granted.
     * @param permission The name of the permission being checked.
     * @return the result of {@link Context#checkPermission(String, int, int)}
     *         for the calling pid and uid.
     */
    public static int checkSelfPermission(Context context,
                                          String permission) {
        // A null permission fails here with a message rather than inside checkPermission.
        Objects.requireNonNull(permission, "permission must be non-null");

        // 0 means PackageManager.PERMISSION_GRANTED for this process's pid and uid.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Returns the color state list for the resource, using a cache keyed by
     * resources and theme.
     */
    public static ColorStateList loadColorStateList(Context context,
                                                    int id) {
        // Cached lists are keyed by the resources and theme pair, so the same id under another
        // theme is looked up separately.
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesCompat.ColorStateListCacheKey key = new ResourcesCompat.ColorStateListCacheKey(resources, theme);
        Object lock = ResourcesCompat.sColorStateCacheLock;
        ColorStateList inflated;
        ColorStateList result;
        lookup: {
            synchronized (lock) {
                SparseArray<ResourcesCompat.ColorStateListCacheEntry> entries = ResourcesCompat.sColorStateCaches.get(key);
                inflated = null;
                if (entries != null && entries.size() > 0) {
                    ResourcesCompat.ColorStateListCacheEntry entry = entries.get(id);
                    if (entry != null) {
                        // An entry is reused only when its stored configuration equals the current
                        // one and its stored theme value matches: 0 with no theme, otherwise the
                        // theme's hashCode.
                        if (entry.mConfiguration.equals(resources.getConfiguration())
                                && (theme == null && entry.mThemeHash == 0 || theme != null && entry.mThemeHash == theme.hashCode())) {
                            result = entry.mValue;
                            break lookup;
                        }
                        // Stale entry for another configuration or theme.
                        entries.remove(id);
                    }
                }
                // Reaching here means a cache miss; the list is resolved below, outside the lock.
                result = null;
            }
        }
        if (result == null) {
            ThreadLocal<TypedValue> typedValues = ResourcesCompat.sTempTypedValue;
            // One TypedValue per thread is reused across calls and created lazily the first time a
            // thread gets here.
            TypedValue value = typedValues.get();
            if (value == null) {
                value = new TypedValue();
                typedValues.set(value);
            }
            // With resolveRefs true, references are followed to the final value before its type is
            // checked.
            resources.getValue(id, value, true);
            int type = value.type;
            // A plain color int is not inflated from XML; only other types are parsed as a color
            // state list resource.
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                } finally {
                    xml.close();
                }
            }
            if (inflated != null) {
                // The write takes the same lock as the lookup. The SparseArray for this key is
                // created on the first store, and WeakHashMap keys can drop once nothing else
                // holds them.
                synchronized (ResourcesCompat.sColorStateCacheLock) {
                    WeakHashMap<ResourcesCompat.ColorStateListCacheKey, SparseArray<ResourcesCompat.ColorStateListCacheEntry>> cache = ResourcesCompat.sColorStateCaches;
                    SparseArray<ResourcesCompat.ColorStateListCacheEntry> entries = cache.get(key);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(key, entries);
                    }
                    // Stores the configuration and theme current at store time; a later
                    // configuration change makes this entry stale and removes it at the next
                    // lookup.
                    entries.append(id, new ResourcesCompat.ColorStateListCacheEntry(inflated, key.mResources.getConfiguration(), theme));
                    result = inflated;
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                result = ResourcesCompat.Api23Impl.getColorStateList(resources, id, theme);
            } else {
                result = resources.getColorStateList(id);
            }
        }
        return result;
    }


    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        // From API 23 the color is resolved with the context's theme; older levels use the
        // deprecated call that ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Api23Impl.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Color and system service lookups.
     */
    public static final class Api23Impl {
        /**
         * Context.getColor needs API 23; callers check SDK_INT first, as ContextHelper.getColor does.
         */
        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }

        /**
         * The Class-based service lookups here also need API 23.
         */
        public static <T> T getSystemService(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }

        public static String getSystemServiceName(Context context, Class<?> serviceClass) {
            return context.getSystemServiceName(serviceClass);
        }
    }

    /**
     * Starts activities with an options bundle.
     */
    public static final class ActivityStarter {

        /**
         * Start a new Activity from the given Context.
         *
         * @param context Context to start the new Activity from.
         * @param intent  New Activity's Intent.
         * @param options Activity options bundle.
         */
        public static void startActivity(Context context, Intent intent,
                                         Bundle options) {
            context.startActivity(intent, options);
        }

        /**
         * Start a series of new Activities from the given Context.
         *
         * @param context  Context to start the new Activities from.
         * @param intents  New Activities' Intents.
         * @param options  Activity options bundle.
         */
        public static void startActivities(Context context, Intent[] intents,
                                           Bundle options) {
            context.startActivities(intents, options);
        }
    }

    /**
     * Starts a foreground service.
     */
    public static final class ForegroundServiceApi26 {

        /**
         * startForegroundService needs API 26; callers must check the SDK level first.
         */
        public static ComponentName startForegroundService(Context context, Intent intent) {
            return context.startForegroundService(intent);
        }
    }

    /**
     * Drawable and directory lookups.
     */
    public static final class ContextApi21 {

        /**
         * These Context methods need API 21.
         */
        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }

        public static File getCodeCacheDir(Context context) {
            return context.getCodeCacheDir();
        }

        public static File getNoBackupFilesDir(Context context) {
            return context.getNoBackupFilesDir();
        }
    }

    /**
     * Drawable lookups, as ContextApi21 makes them.
     */
    public static final class Drawables {

        public static Drawable getDrawable(Context context, int id) {
            return ContextApi21.getDrawable(context, id);
        }
    }

    /**
     * Device protected storage helpers.
     */
    public static final class StorageApi24 {

        /**
         * These need API 24. A device-protected context uses storage that is available before the
         * user unlocks the device.
         */
        public static boolean isDeviceProtectedStorage(Context context) {
            return context.isDeviceProtectedStorage();
        }

        public static Context createDeviceProtectedStorageContext(Context context) {
            return context.createDeviceProtectedStorageContext();
        }

        public static File getDataDir(Context context) {
            return context.getDataDir();
        }
    }
}
