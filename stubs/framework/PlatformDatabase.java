package framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import sqlite.SqlDatabase;

/** Stand-in: androidx.sqlite's FrameworkSQLiteDatabase, an SqlDatabase over the platform's SQLite. */
public final class PlatformDatabase implements SqlDatabase {
    public final SQLiteDatabase db;

    public PlatformDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    @Override
    public Cursor query(String sql, String... args) {
        return db.rawQuery(sql, args);
    }
}
