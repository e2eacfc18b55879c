package storage;

import android.content.Context;

import sqlite.OpenHelper;

/** Stand-in: Room's DatabaseConfiguration, what a database needs to build its open helper. */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final OpenHelper.Factory openHelperFactory;

    public DatabaseConfig(Context context, String name, OpenHelper.Factory openHelperFactory) {
        this.context = context;
        this.name = name;
        this.openHelperFactory = openHelperFactory;
    }
}
