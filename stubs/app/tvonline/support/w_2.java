package app.tvonline.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import sqlite.OpenHelper;

/**
 * Stand-in: Room's RoomDatabase as the DAO code sees it: c() begins a transaction, o() marks it
 * successful, k() ends it (and then lets the tracker e tell its observers what changed), plus
 * queries and statements on the open database.
 */
public abstract class w_2 {
    public n_2 e;
    public OpenHelper openHelper;

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void c() {
        getDatabase().beginTransaction();
    }

    public void o() {
        getDatabase().setTransactionSuccessful();
    }

    public void k() {
        SQLiteDatabase db = getDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            e.refresh(db);
        }
    }

    public Cursor query(final y_2 query) {
        return getDatabase().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    public s1.g_2 compileStatement(String sql) {
        return new s1.g_2(getDatabase().compileStatement(sql));
    }
}
