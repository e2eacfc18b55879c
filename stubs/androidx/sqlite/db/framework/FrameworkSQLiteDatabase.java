package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stand-in: androidx.sqlite's FrameworkSQLiteDatabase, a SupportSQLiteDatabase over the platform's SQLite. */
public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final SQLiteDatabase delegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execSQL(String sql, Object... bindArgs) {
        delegate.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor query(String sql, String... args) {
        // androidx's query also binds non-String arguments by type; this takes only Strings.
        return delegate.rawQuery(sql, args);
    }
}
