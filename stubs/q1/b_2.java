package q1;

import android.database.Cursor;

/** Stand-in: Room's CursorUtil; b() = getColumnIndexOrThrow, a() = getColumnIndex. */
public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndex(name);
    }

    public static int b(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
