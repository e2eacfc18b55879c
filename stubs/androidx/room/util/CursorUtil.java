package androidx.room.util;

import android.database.Cursor;

/** Stand-in: Room's CursorUtil (getColumnIndex, getColumnIndexOrThrow). */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        // Room would also try the backtick-quoted name.
        return cursor.getColumnIndex(name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
