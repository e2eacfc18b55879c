package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.tvonline.support.w_2;

/**
 * Stand-in: Room's SharedSQLiteStatement: createQuery() is the SQL, acquire() compiles it on the
 * database, release() hands the statement back.
 */
public abstract class SharedSQLiteStatement {
    public final w_2 database;

    public SharedSQLiteStatement(w_2 database) {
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
