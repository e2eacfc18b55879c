package app.tvonline.support;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in: Room's SharedSQLiteStatement: c() is the SQL, a() compiles it on the database, d()
 * hands the statement back.
 */
public abstract class b0_2 {
    public final w_2 database;

    public b0_2(w_2 database) {
        this.database = database;
    }

    public abstract String c();

    public SupportSQLiteStatement a() {
        return database.compileStatement(c());
    }

    public void d(SupportSQLiteStatement statement) {
        statement.delegate.close();
    }
}
