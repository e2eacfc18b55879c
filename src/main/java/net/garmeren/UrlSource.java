package net.garmeren;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import common.AppInfo;
import common.Defaults;
import common.Source;

/**
 * Holds a target whose expected type depends on the caller: resolve() casts it to Context, while
 * openConnection() and the kind 3 toString() cast it to URL. A mismatched target throws
 * ClassCastException.
 */
public final class UrlSource implements Source {
    public final int kind;
    public final Object target;

    public UrlSource(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public Object resolve() {
        Context context = (Context) target;
        // Reading the field makes sure its class is initialized before the lookup.
        Object defaults = Defaults.instance;
        return AppInfo.fromContext(context);
    }

    public URLConnection openConnection() throws IOException {
        return ((URL) target).openConnection();
    }

    @Override
    public String toString() {
        // Only kind 3 prints the URL. Every other kind falls back to Object.toString().
        switch (kind) {
            case 3:
                URL url = (URL) target;
                return url.toString();
            default:
                return super.toString();

        }
    }
}
