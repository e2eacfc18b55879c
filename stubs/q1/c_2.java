package q1;

import android.database.Cursor;

import app.tvonline.support.w_2;
import app.tvonline.support.y_2;

/** Stand-in: Room's DBUtil; b() runs a query on the database. */
public final class c_2 {
    private c_2() {
    }

    public static Cursor b(w_2 database, y_2 query, boolean maybeCopy) {
        return database.query(query);
    }
}
