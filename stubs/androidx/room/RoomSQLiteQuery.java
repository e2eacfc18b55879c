package androidx.room;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in: Room's RoomSQLiteQuery: SQL with its bound arguments. bindNull, bindString and
 * bindLong bind at a 1-based index; release hands nothing back here.
 */
public final class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    public RoomSQLiteQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql, new Object[argumentCount]);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void release() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof String) {
                program.bindString(i + 1, (String) args[i]);
            } else {
                // Room also binds doubles and blobs by their type; here every non-null, non-String
                // value is bound as a long.
                program.bindLong(i + 1, ((Number) args[i]).longValue());
            }
        }
    }
}
