package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.room.RoomOpenHelper;

/**
 * Stand-in: androidx.sqlite's SupportSQLiteOpenHelper with its framework implementation. Opens
 * the platform database and hands its events to the schema callback.
 */
public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    public final RoomOpenHelper callback;

    public SupportSQLiteOpenHelper(Configuration configuration) {
        // useNoBackupDirectory is ignored; androidx would put a named database in the no-backup
        // folder.
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Room would first look for a migration path; here any upgrade throws.
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new FrameworkSQLiteDatabase(db));
    }

    public interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    public static final class Configuration {
        public final Context context;
        public final String name;
        public final RoomOpenHelper callback;
        public final boolean useNoBackupDirectory;

        public Configuration(Context context, String name, RoomOpenHelper callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }
    }
}
