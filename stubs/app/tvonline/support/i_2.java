package app.tvonline.support;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in: Room's EntityInsertionAdapter: e() binds one entity to the insert statement. */
public abstract class i_2 extends b0_2 {
    public i_2(w_2 database) {
        super(database);
    }

    public abstract void e(SupportSQLiteStatement statement, Object entity);
}
