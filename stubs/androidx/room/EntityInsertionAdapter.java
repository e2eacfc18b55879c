package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in: Room's EntityInsertionAdapter: bind() binds one entity to the insert statement. */
public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}
