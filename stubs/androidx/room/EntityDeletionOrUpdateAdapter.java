package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.tvonline.support.w_2;

/** Stand-in: Room's EntityDeletionOrUpdateAdapter: bind() binds one entity to the statement. */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(w_2 database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}
