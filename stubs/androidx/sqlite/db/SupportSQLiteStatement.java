package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in: androidx.sqlite's SupportSQLiteStatement over the platform's SQLiteStatement: it binds
 * a long, NULL and a String, runs an insert (row id) or an update or delete (rows changed).
 */
public final class SupportSQLiteStatement {
    public final SQLiteStatement delegate;

    public SupportSQLiteStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public long executeInsert() {
        return delegate.executeInsert();
    }

    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }
}
