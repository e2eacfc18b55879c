package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in: Room's SharedSQLiteStatement: createQuery() is the SQL, acquire() compiles it on the
 * database, release() hands the statement back.
 */
public abstract class SharedSQLiteStatement {
    public final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        return database.compileStatement(createQuery());
    }

    public void release(SupportSQLiteStatement statement) {
        statement.delegate.close();
    }
}
