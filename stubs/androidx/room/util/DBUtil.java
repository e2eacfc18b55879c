package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: Room's DBUtil; query runs a query on the database, dropFtsSyncTriggers drops the
 * full-text sync triggers before a migration.
 */
public final class DBUtil {
    private DBUtil() {
    }

    /**
     * maybeCopy is ignored; Room may copy a small windowed result into memory first.
     */
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy) {
        return database.query(query);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name LIKE ?", "trigger", "room_fts_content_sync_%")) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
