package app.tvonline.support;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in: Room's RoomSQLiteQuery: SQL with its bound arguments. f() = acquire, D/s/Y bind NULL,
 * a String and a long at a 1-based index, h() = release.
 */
public final class y_2 {
    public final String sql;
    public final Object[] args;

    public y_2(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    public static y_2 f(String sql, int argumentCount) {
        return new y_2(sql, new Object[argumentCount]);
    }

    public void D(int index) {
        args[index - 1] = null;
    }

    public void s(int index, String value) {
        args[index - 1] = value;
    }

    public void Y(int index, long value) {
        args[index - 1] = value;
    }

    public void h() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof String) {
                program.bindString(i + 1, (String) args[i]);
            } else {
                program.bindLong(i + 1, ((Number) args[i]).longValue());
            }
        }
    }
}
