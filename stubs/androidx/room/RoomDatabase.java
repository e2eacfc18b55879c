package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in: Room's RoomDatabase. init() builds the open helper and the invalidation tracker that
 * the generated _Impl supplies; the database opens on first use. beginTransaction,
 * setTransactionSuccessful and endTransaction wrap the DAO's writes (the end of the outermost one
 * lets the tracker tell its observers what changed), plus queries and statements on the open
 * database. Builder is what Room.databaseBuilder gives.
 */
public abstract class RoomDatabase {
    private InvalidationTracker invalidationTracker;
    public SupportSQLiteOpenHelper openHelper;
    public volatile SupportSQLiteDatabase mDatabase;
    public List<Callback> mCallbacks;

    public void init(DatabaseConfiguration config) {
        openHelper = createOpenHelper(config);
        invalidationTracker = createInvalidationTracker();
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        SQLiteDatabase db = getDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            invalidationTracker.refresh(db);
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

    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        invalidationTracker.internalInit(db);
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract List getAutoMigrations();

    public abstract Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract static class Callback {
        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    /** build() creates the generated X_Impl class and sets it up with the platform SQLite open helper. */
    public static final class Builder<T extends RoomDatabase> {
        final Context context;
        final Class<T> databaseClass;
        final String name;

        Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public T build() {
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
}
