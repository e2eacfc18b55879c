package sqlite;

import android.database.Cursor;

/** Stand-in: androidx.sqlite's SupportSQLiteDatabase, as the database schema code uses it. */
public interface SqlDatabase {
    void execute(String sql, Object... args);

    Cursor query(String sql, String... args);
}
