package app.tvonline.support;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import storage.LocalDatabase;

/**
 * Stand-in: Room's databaseBuilder. a() names the database class and file, b() creates the
 * generated X_Impl class and sets it up with the platform SQLite open helper.
 */
public final class v_2<T extends LocalDatabase> {
    final Context context;
    final Class<T> databaseClass;
    final String name;

    v_2(Context context, Class<T> databaseClass, String name) {
        this.context = context;
        this.databaseClass = databaseClass;
        this.name = name;
    }

    public static <T extends LocalDatabase> v_2<T> a(Context context, Class<T> databaseClass, String name) {
        return new v_2<>(context, databaseClass, name);
    }

    @SuppressWarnings("unchecked")
    public T b() {
        T database;
        try {
            database = (T) Class.forName(databaseClass.getName() + "_Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new RuntimeException("Cannot create an instance of " + databaseClass.getName() + "_Impl", exception);
        }
        database.init(new DatabaseConfiguration(context, name, SupportSQLiteOpenHelper::new));
        return database;
    }
}
