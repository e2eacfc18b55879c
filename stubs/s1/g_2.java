package s1;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in: androidx.sqlite's SupportSQLiteStatement: Y/D/s bind a long, NULL and a String, r0()
 * runs an insert (row id), w() an update or delete (rows changed).
 */
public final class g_2 {
    public final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void Y(int index, long value) {
        statement.bindLong(index, value);
    }

    public void D(int index) {
        statement.bindNull(index);
    }

    public void s(int index, String value) {
        statement.bindString(index, value);
    }

    public long r0() {
        return statement.executeInsert();
    }

    public int w() {
        return statement.executeUpdateDelete();
    }
}
