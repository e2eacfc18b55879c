/*
 * Implements the Room database for two tables, files and channels, where each channel row points
 * at a files row through fileId. createOpenHelper() builds a RoomOpenHelper delegate that creates,
 * drops, opens and validates the schema at version 2. It then hands that helper to the SQLite
 * helper factory from the configuration. createInvalidationTracker() watches both tables so
 * observers can learn of changes, and getChannelDao() lazily builds one shared ChannelFileDaoImpl
 * for the database.
 */
package com.valnoren.tvonline.db;

import android.content.Context;

import channel.data.ChannelDao;
import channel.data.ChannelFileDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created lazily; volatile so that a value written inside the lock in getChannelDao() is seen
     * by threads that read it without the lock.
     */
    public volatile ChannelFileDaoImpl _channelDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's argument is the schema version, 2. The first string after the delegate is
        // the same value written into room_master_table below, which Room compares with the stored
        // row to detect a changed schema.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                FrameworkSQLiteDatabase platformDb = (FrameworkSQLiteDatabase) _db;
                // Deleting a files row removes its channels through ON DELETE CASCADE, but only
                // while foreign keys are enabled, as onOpen() does.
                platformDb.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `channelName` TEXT, `duration` INTEGER NOT NULL, `streamURL` TEXT, `logoURL` TEXT, `groupTitle` TEXT, `type` TEXT, `dlnaExtras` TEXT, `plugin` TEXT, FOREIGN KEY(`fileId`) REFERENCES `files`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                platformDb.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `insertedOn` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `version` INTEGER NOT NULL, `preload` INTEGER NOT NULL, `idPreload` INTEGER NOT NULL, `current` INTEGER NOT NULL)");
                platformDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single identity row even if the tables
                // are created again.
                platformDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c4217c8ae070697b22fe282dd6a97ce')");
            }

            @Override
            public final void onCreate() {
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase platformDb = (FrameworkSQLiteDatabase) db;
                // Dropping channels before files avoids cascade deletes or foreign key checks
                // against a table that is about to go away.
                platformDb.execSQL("DROP TABLE IF EXISTS `channels`");
                platformDb.execSQL("DROP TABLE IF EXISTS `files`");
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database on the RoomDatabase base class before the invalidation
                // tracker and the callbacks use it.
                AppDatabase_Impl.this.mDatabase = db;
                FrameworkSQLiteDatabase platformDb = (FrameworkSQLiteDatabase) db;
                // SQLite leaves foreign key enforcement off on each new connection, so without
                // this the cascade from files to channels would not happen.
                platformDb.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking for channels and files on this connection before the
                // registered callbacks receive onOpen().
                AppDatabase_Impl.this.internalInitInvalidationTracker(platformDb);
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(platformDb);
                    }
                }
            }

            @Override
            public final void onPostMigrate() {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout of channels. Each Column gives the name, SQL type, NOT NULL flag
                // and primary key position, so id is a not-null INTEGER in key position 1, while
                // channelName is nullable TEXT.
                HashMap _columnsChannels = new HashMap(11);
                _columnsChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsChannels.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 0, null, 1));
                _columnsChannels.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsChannels.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
                _columnsChannels.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsChannels.put("streamURL", new TableInfo.Column("streamURL", "TEXT", false, 0, null, 1));
                _columnsChannels.put("logoURL", new TableInfo.Column("logoURL", "TEXT", false, 0, null, 1));
                _columnsChannels.put("groupTitle", new TableInfo.Column("groupTitle", "TEXT", false, 0, null, 1));
                _columnsChannels.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsChannels.put("dlnaExtras", new TableInfo.Column("dlnaExtras", "TEXT", false, 0, null, 1));
                _columnsChannels.put("plugin", new TableInfo.Column("plugin", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysChannels = new HashSet(1);
                // Mirrors the table's FOREIGN KEY clause: fileId refers to files.id with ON DELETE
                // CASCADE and ON UPDATE NO ACTION. Any difference fails validation.
                _foreignKeysChannels.add(new TableInfo.ForeignKey("files", "CASCADE", "NO ACTION", Arrays.asList("fileId"), Arrays.asList("id")));
                TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, new HashSet(0));
                // Reads the live table's structure and compares it with the expected TableInfo;
                // the first mismatch returns a failed result that carries both descriptions.
                TableInfo _existingChannels = TableInfo.read(_db, "channels");
                if (!_infoChannels.equals(_existingChannels)) {
                    return new RoomOpenHelper.ValidationResult(false, "channels(com.valnoren.tvonline.data.entities.ChannelItem).\n Expected:\n" + _infoChannels + "\n Found:\n" + _existingChannels);
                }
                HashMap _columnsFiles = new HashMap(10);
                _columnsFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFiles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsFiles.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsFiles.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsFiles.put("insertedOn", new TableInfo.Column("insertedOn", "TEXT", true, 0, null, 1));
                _columnsFiles.put("lastModified", new TableInfo.Column("lastModified", "TEXT", true, 0, null, 1));
                _columnsFiles.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsFiles.put("preload", new TableInfo.Column("preload", "INTEGER", true, 0, null, 1));
                _columnsFiles.put("idPreload", new TableInfo.Column("idPreload", "INTEGER", true, 0, null, 1));
                _columnsFiles.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, 1));
                // files declares no foreign keys and no indices, so both sets are empty.
                TableInfo _infoFiles = new TableInfo("files", _columnsFiles, new HashSet(0), new HashSet(0));
                TableInfo _existingFiles = TableInfo.read(_db, "files");
                if (!_infoFiles.equals(_existingFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "files(com.valnoren.tvonline.data.entities.IpTvFile).\n Expected:\n" + _infoFiles + "\n Found:\n" + _existingFiles);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1c4217c8ae070697b22fe282dd6a97ce", "244416fc4b0f266971f82c938bc34b37");
        Context context = config.context;
        // Fails early when the configuration has no context, since the SQLite helper needs one to
        // open the database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false);
        // The factory from the Room configuration builds the actual helper, with the
        // RoomOpenHelper passed in as its callback.
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // There are no shadow tables or views, so channels and files are the only tables observers
        // can be notified about.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channels", "files");
    }

    @Override
    public final List getAutoMigrations() {
        // No auto migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // ChannelDao is listed with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ChannelDao getChannelDao() {
        ChannelFileDaoImpl channelDaoImpl;
        // Fast path that skips locking once the DAO exists.
        if (this._channelDao != null) {
            return this._channelDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads that both saw null still create only one
            // instance.
            if (this._channelDao == null) {
                this._channelDao = new ChannelFileDaoImpl(this);
            }
            channelDaoImpl = this._channelDao;
        }
        return channelDaoImpl;
    }
}
