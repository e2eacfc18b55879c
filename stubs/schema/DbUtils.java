package schema;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sqlite.SqlDatabase;

/** Stand-in: Room's DBUtil; prepareMigration drops the full-text sync triggers before a migration. */
public final class DbUtils {
    private DbUtils() {
    }

    public static void prepareMigration(SqlDatabase db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name LIKE ?", "trigger", "room_fts_content_sync_%")) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.execute("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
