package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in: Room's EntityDeletionOrUpdateAdapter: bind() binds one entity to the statement. */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}
