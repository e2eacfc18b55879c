package com.valnoren.tvonline.ui.player;

import android.app.Activity;
import android.os.BaseBundle;

import kotlin.reflect.KProperty;

public final class VideoTitleDelegate<T, V> {
    public static final VideoTitleDelegate INSTANCE = new VideoTitleDelegate<>();

    /**
     * Returns the extra keyed by property.getName(), or null when there are no extras or the value is
     * not a String.
     */
    public final Object getValue(Object thisRef, KProperty property) {
        Activity activity = (Activity) thisRef;
        BaseBundle extras = activity.getIntent().getExtras();
        Object value;
        if (extras == null) {
            value = null;
        } else {
            value = extras.get(property.getName());
        }
        return value instanceof String ? value : null;
    }
}
