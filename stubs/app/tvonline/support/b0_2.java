package app.tvonline.support;

import s1.g_2;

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

    public g_2 a() {
        return database.compileStatement(c());
    }

    public void d(g_2 statement) {
        statement.statement.close();
    }
}
