package storage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.tvonline.support.w_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in: Room's RoomDatabase as its generated _Impl sees it. init() builds the open helper and
 * the invalidation tracker that the subclass supplies; the database opens on first use.
 */
public abstract class LocalDatabase extends w_2 {
    public volatile SupportSQLiteDatabase database;
    public List<Callback> callbacks;

    public void init(DatabaseConfiguration config) {
        openHelper = createOpenHelper(config);
        e = createInvalidationTracker();
    }

    public void initInvalidationTracker(SupportSQLiteDatabase db) {
        e.init(db);
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract TableInvalidationTracker createInvalidationTracker();

    public abstract List getAutoMigrations();

    public abstract Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract static class Callback {
        public void onOpen(SupportSQLiteDatabase db) {
        }
    }
}
