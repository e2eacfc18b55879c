package androidx.sqlite.db;

import android.database.Cursor;

/** Stand-in: androidx.sqlite's SupportSQLiteDatabase, as the database schema code uses it. */
public interface SupportSQLiteDatabase {
    void execSQL(String sql, Object... bindArgs);

    Cursor query(String sql, String... args);
}
