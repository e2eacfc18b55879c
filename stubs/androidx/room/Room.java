package androidx.room;

import android.content.Context;

/** Stand-in: Room's entry point; databaseBuilder names the database class and file. */
public final class Room {
    private Room() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> databaseClass, String name) {
        return new RoomDatabase.Builder<>(context, databaseClass, name);
    }
}
