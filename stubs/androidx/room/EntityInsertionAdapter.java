package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.tvonline.support.w_2;

/** Stand-in: Room's EntityInsertionAdapter: bind() binds one entity to the insert statement. */
public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
    public EntityInsertionAdapter(w_2 database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}
