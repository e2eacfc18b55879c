package app.tvonline.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in: Room's RoomDatabase as the DAO code sees it: c() begins a transaction, o() marks it
 * successful, k() ends it (and then lets the tracker e tell its observers what changed), plus
 * queries and statements on the open database.
 */
public abstract class w_2 {
    public n_2 e;
    public SupportSQLiteOpenHelper openHelper;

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

    public Cursor query(final RoomSQLiteQuery query) {
        return getDatabase().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(getDatabase().compileStatement(sql));
    }
}
