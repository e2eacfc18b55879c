package app.tvonline.support;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in: Room's EntityDeletionOrUpdateAdapter: e() binds one entity to the statement. */
public abstract class h_2<T> extends b0_2 {
    public h_2(w_2 database) {
        super(database);
    }

    public abstract void e(SupportSQLiteStatement statement, Object entity);
}
