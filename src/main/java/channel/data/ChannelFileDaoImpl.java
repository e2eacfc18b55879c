/*
 * Reads and writes the `files` and `channels` tables and maps rows to FileList, Channel,
 * FileListItem and IpTvSource. Writes go through the adapter and statement helpers built once in
 * the constructor and shared by every call on this instance. One-shot reads build a
 * RoomSQLiteQuery, run it through DBUtil.query and look up columns by name, so column order in the
 * SELECT does not matter for them. Paging reads hand a bound query to a row-mapper DataSource and
 * return it as a PagingSource. The `current` flag on files links the calls: setCurrent picks a
 * file, and getAll, observeCurrent and the pagingCurrent* reads return that file's data.
 * fillGroupTitles serves observeCurrent.
 */
package channel.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import androidx.paging.PagingSource;

import app.paging.DataSource;

import kotlin.jvm.functions.Function0;

import app.iptv.result.IpTvSource;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.collection.LongSparseArray;

import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Channel;
import entity.FileList;
import entity.FileListItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the `files` and `channels` tables. Every write keeps one order:
 * beginTransaction(), the statement work, setTransactionSuccessful(), then endTransaction() in a
 * finally block. setTransactionSuccessful() is reached only when each step before it returned
 * without throwing, while endTransaction() runs on every path. One-shot reads go through
 * CoroutinesRoom.execute with a CancellationSignal, and the two LiveData reads re-run when their
 * tables change.
 */
public final class ChannelFileDaoImpl implements ChannelDao {
    /**
     * Every helper below is built from this database and shared by all calls on this DAO.
     * acquire() borrows the helper's statement and release() hands it back, so each acquire in a
     * method is paired with a release in a finally block.
     */
    public final RoomDatabase database;
    public final ChannelInsertOrIgnoreAdapter channelInsertOrIgnoreAdapter;
    public final ChannelInsertAdapter channelInsertAdapter;
    public final FileInsertAdapter fileInsertAdapter;
    public final ChannelUpdateAdapter channelUpdateAdapter;
    /**
     * Single-SQL helpers that the methods bind by position. The bind indexes in each calling
     * method must match the order of the ? in that helper's createQuery(), or values go to the
     * wrong place.
     */
    public final SetCurrentFileQuery setCurrentFileStatement;
    public final SetFirstFileCurrentQuery setFirstFileCurrentStatement;
    public final UpdateFileTitleQuery updateFileTitleStatement;
    public final DeleteFileQuery deleteFileStatement;
    public final DeleteChannelsByFileQuery deleteChannelsByFileStatement;
    public final DeleteChannelQuery deleteChannelStatement;
    public final UpdateChannelFieldsQuery updateChannelFieldsStatement;

    public ChannelFileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.channelInsertOrIgnoreAdapter = new ChannelInsertOrIgnoreAdapter(database);
        this.channelInsertAdapter = new ChannelInsertAdapter(database);
        this.fileInsertAdapter = new FileInsertAdapter(database);
        this.channelUpdateAdapter = new ChannelUpdateAdapter(database);
        this.setCurrentFileStatement = new SetCurrentFileQuery(database);
        this.setFirstFileCurrentStatement = new SetFirstFileCurrentQuery(database);
        this.updateFileTitleStatement = new UpdateFileTitleQuery(database);
        this.deleteFileStatement = new DeleteFileQuery(database);
        this.deleteChannelsByFileStatement = new DeleteChannelsByFileQuery(database);
        this.deleteChannelStatement = new DeleteChannelQuery(database);
        this.updateChannelFieldsStatement = new UpdateChannelFieldsQuery(database);
        new AtomicBoolean(false);
    }

    /**
     * Uses the OR IGNORE adapter, so a channel that breaks a constraint such as a duplicate key is
     * skipped instead of throwing. The Long comes from executeInsert() on that statement. It is
     * read inside the inner try, before release(statement) runs in the inner finally.
     */
    @Override
    public final Object insert(final Channel channel, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    ChannelInsertOrIgnoreAdapter channelInsertOrIgnoreAdapter = ChannelFileDaoImpl.this.channelInsertOrIgnoreAdapter;
                    SupportSQLiteStatement statement = channelInsertOrIgnoreAdapter.acquire();
                    Long rowId;
                    try {
                        channelInsertOrIgnoreAdapter.bind(statement, channel);
                        // With OR IGNORE, a skipped row inserts nothing, and Android's
                        // executeInsert reports -1 for it instead of a row id. A caller can use
                        // that to tell an ignored channel from a stored one.
                        rowId = Long.valueOf(statement.executeInsert());
                    } finally {
                        channelInsertOrIgnoreAdapter.release(statement);
                    }
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Uses the OR ABORT adapter, unlike insert. A conflicting channel throws, leaves the loop and
     * skips database.setTransactionSuccessful() for the whole list. One statement is bound and run
     * once per channel, and the result has one entry per channel in input order. An empty list
     * gives an empty result and still reaches setTransactionSuccessful().
     */
    @Override
    public final Object insertAll(final List<Channel> channels, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    ChannelInsertAdapter channelInsertAdapter = ChannelFileDaoImpl.this.channelInsertAdapter;
                    SupportSQLiteStatement statement = channelInsertAdapter.acquire();
                    ArrayList<Long> rowIds;
                    try {
                        rowIds = new ArrayList<>(channels.size());
                        int index = 0;
                        for (Object item : channels) {
                            // The same compiled statement is rebound for each channel. bind sets
                            // all eleven parameters every time, so no value from the previous
                            // channel carries over.
                            channelInsertAdapter.bind(statement, item);
                            rowIds.add(index, Long.valueOf(statement.executeInsert()));
                            index++;
                        }
                    } finally {
                        channelInsertAdapter.release(statement);
                    }
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return rowIds;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Adds one file row. An id of 0 is sent as NULL through nullif, so a new FileList carries id
     * 0. Any other id is written as given, and a clash on it aborts with an exception before
     * database.setTransactionSuccessful().
     */
    @Override
    public final Object insertList(final FileList fileList, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    FileInsertAdapter fileInsertAdapter = ChannelFileDaoImpl.this.fileInsertAdapter;
                    SupportSQLiteStatement statement = fileInsertAdapter.acquire();
                    Long rowId;
                    try {
                        // bind writes the ten FileList fields in the order of FileInsertAdapter's
                        // column list, converting the booleans to 1 or 0.
                        fileInsertAdapter.bind(statement, fileList);
                        rowId = Long.valueOf(statement.executeInsert());
                    } finally {
                        fileInsertAdapter.release(statement);
                    }
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object setCurrent(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before beginTransaction(). release(statement) comes after
                // endTransaction() in the finally, so it is handed back even when
                // executeUpdateDelete() throws. The other single-statement writes below keep the
                // same order.
                SupportSQLiteStatement statement = ChannelFileDaoImpl.this.setCurrentFileStatement.acquire();
                // Only the id is bound. The SQL then sets current to 1 on the row with that id and
                // to 0 on every other row. Example: files 1, 2 and 3 with id 2 give current 0, 1,
                // 0. An id with no row leaves all three at 0.
                statement.bindLong(1, (long) id);
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                    ChannelFileDaoImpl.this.setCurrentFileStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteFile(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChannelFileDaoImpl.this.deleteFileStatement.acquire();
                // Only the files row with this id is deleted here. Channel rows with that fileId
                // are deleted by deleteChannelsByFileId, which is a separate call with its own
                // transaction.
                statement.bindLong(1, (long) id);
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    // An id that matches no row deletes nothing, and the transaction still
                    // commits.
                    statement.executeUpdateDelete();
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                    ChannelFileDaoImpl.this.deleteFileStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteChannelsByFileId(final int fileId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChannelFileDaoImpl.this.deleteChannelsByFileStatement.acquire();
                // All channels of the given file are removed by one statement. A file with 500
                // channels takes one executeUpdateDelete, not 500.
                statement.bindLong(1, (long) fileId);
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                    ChannelFileDaoImpl.this.deleteChannelsByFileStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object setFirstFileCurrent(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // No parameters to bind. min(id) picks the lowest id, and the other rows keep
                // their current flags, unlike setCurrent, which clears them. On an empty table the
                // subquery gives NULL, id = NULL matches nothing, and no row changes.
                SupportSQLiteStatement statement = ChannelFileDaoImpl.this.setFirstFileCurrentStatement.acquire();
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                    ChannelFileDaoImpl.this.setFirstFileCurrentStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateTitle(final int id, final String title, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChannelFileDaoImpl.this.updateFileTitleStatement.acquire();
                // A null title is bound as NULL, which clears the title column of that file.
                if (title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, title);
                }
                // Parameter 2 is the WHERE id and comes after the SET value, matching the order of
                // the ? in UpdateFileTitleQuery.
                statement.bindLong(2, (long) id);
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                    ChannelFileDaoImpl.this.updateFileTitleStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getFileIdByUrl(String url, Continuation<? super Integer> continuation) {
        // The query is bound on the calling thread before execute and released in the finally of
        // call(), so each query object serves exactly one run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM files WHERE url==? LIMIT 1", 1);
        // A null url binds NULL. url==NULL is never true in SQL, so that case always ends with a
        // null result.
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        // A fresh CancellationSignal per call lets coroutine cancellation reach the running query.
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(ChannelFileDaoImpl.this.database, query, false);
                try {
                    // null comes back both when no file has this url and when the id column is
                    // NULL. Otherwise the result is the id of the single row that LIMIT 1 allows.
                    return cursor.moveToFirst() ? cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object update(final Channel channel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    ChannelUpdateAdapter channelUpdateAdapter = ChannelFileDaoImpl.this.channelUpdateAdapter;
                    SupportSQLiteStatement statement = channelUpdateAdapter.acquire();
                    try {
                        // ChannelUpdateAdapter binds the channel id as both the new value and the
                        // WHERE key. A channel whose id has no row updates nothing and still
                        // commits.
                        channelUpdateAdapter.bind(statement, channel);
                        statement.executeUpdateDelete();
                    } finally {
                        channelUpdateAdapter.release(statement);
                    }
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<IpTvSource> observeCurrent() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM files WHERE current == 1 ", 0);
        // Both tables are listed because the result carries group titles read from channels, so a
        // change to either table re-runs call(). The true argument is Room's inTransaction flag.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"channels", "files"}, true, new Callable<IpTvSource>() {
            @Override
            public IpTvSource call() throws Exception {
                IpTvSource ipTvSource;
                // The files row and the channels query in fillGroupTitles run inside one
                // transaction, so both see the same state of the database.
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ChannelFileDaoImpl.this.database, query, true);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int insertedOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "insertedOn");
                        int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                        int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                        int preloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preload");
                        int idPreloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idPreload");
                        int currentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "current");
                        // Maps each file id to its set of group titles. This first pass only adds
                        // an empty set per distinct id, and an id that is already present is
                        // skipped by the get(...) == null check.
                        LongSparseArray<HashSet<String>> groupTitlesByFile = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            long fileId = cursor.getLong(idColumn);
                            if (groupTitlesByFile.get(fileId, null) == null) {
                                groupTitlesByFile.put(fileId, new HashSet<String>());
                            }
                        }
                        // Rewinds the cursor, because the id pass has walked past the last row.
                        cursor.moveToPosition(-1);
                        // Fills each set with the groupTitle values of that file's channels, so
                        // the sets are complete before any row becomes a result.
                        ChannelFileDaoImpl.this.fillGroupTitles(groupTitlesByFile);
                        // Only the first row the cursor returns is used. If no file is current the
                        // LiveData value is null, and if two files are current the second is
                        // dropped.
                        if (cursor.moveToFirst()) {
                            FileList fileList;
                            // A row whose every column is NULL maps to a null FileList, but an
                            // IpTvSource is still built around it with an empty set.
                            if (cursor.isNull(idColumn) && cursor.isNull(titleColumn) && cursor.isNull(urlColumn) && cursor.isNull(pathColumn) && cursor.isNull(insertedOnColumn) && cursor.isNull(lastModifiedColumn) && cursor.isNull(versionColumn) && cursor.isNull(preloadColumn) && cursor.isNull(idPreloadColumn) && cursor.isNull(currentColumn)) {
                                fileList = null;
                            } else {
                                int id = cursor.getInt(idColumn);
                                String title;
                                if (cursor.isNull(titleColumn)) {
                                    title = null;
                                } else {
                                    title = cursor.getString(titleColumn);
                                }
                                String url;
                                if (cursor.isNull(urlColumn)) {
                                    url = null;
                                } else {
                                    url = cursor.getString(urlColumn);
                                }
                                String path;
                                if (cursor.isNull(pathColumn)) {
                                    path = null;
                                } else {
                                    path = cursor.getString(pathColumn);
                                }
                                String insertedOn = cursor.isNull(insertedOnColumn) ? null : cursor.getString(insertedOnColumn);
                                // preload and current turn into booleans through != 0, so the 1 or
                                // 0 written by FileInsertAdapter reads back as true or false.
                                fileList = new FileList(id, title, url, path, insertedOn, cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn), cursor.getInt(versionColumn), cursor.getInt(preloadColumn) != 0, cursor.getInt(idPreloadColumn), cursor.getInt(currentColumn) != 0);
                            }
                            // The set is looked up by the row's id. The fallback to an empty set
                            // means IpTvSource never receives a null set.
                            HashSet<String> groupTitles = groupTitlesByFile.get(cursor.getLong(idColumn), null);
                            if (groupTitles == null) {
                                groupTitles = new HashSet<>();
                            }
                            ipTvSource = new IpTvSource(fileList, groupTitles);
                        } else {
                            ipTvSource = null;
                        }
                        // This is reached only after the cursor has been fully mapped. An
                        // exception while mapping skips it, and endTransaction then ends the
                        // transaction without success.
                        ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                }
                return ipTvSource;
            }

            // The same query object serves every re-run of call(), so release() is left to finalize
            // instead of each run's finally block.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Object findByUrl(String url, Continuation<? super FileList> continuation) {
        // LIMIT 1 keeps a single row even when several files share a url. Which one comes back is
        // not fixed, because there is no ORDER BY.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM files WHERE url==? LIMIT 1", 1);
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new Callable<FileList>() {
            @Override
            public FileList call() throws Exception {
                Cursor cursor = DBUtil.query(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int insertedOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "insertedOn");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int preloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preload");
                    int idPreloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idPreload");
                    int currentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "current");
                    // Stays null when the cursor is empty, which is the result for an unknown url
                    // or a null url.
                    FileList fileList = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        String lastModified = null;
                        String title;
                        if (cursor.isNull(titleColumn)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleColumn);
                        }
                        String fileUrl;
                        if (cursor.isNull(urlColumn)) {
                            fileUrl = null;
                        } else {
                            fileUrl = cursor.getString(urlColumn);
                        }
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        String insertedOn;
                        if (cursor.isNull(insertedOnColumn)) {
                            insertedOn = null;
                        } else {
                            insertedOn = cursor.getString(insertedOnColumn);
                        }
                        if (!cursor.isNull(lastModifiedColumn)) {
                            lastModified = cursor.getString(lastModifiedColumn);
                        }
                        fileList = new FileList(id, title, fileUrl, path, insertedOn, lastModified, cursor.getInt(versionColumn), cursor.getInt(preloadColumn) != 0, cursor.getInt(idPreloadColumn), cursor.getInt(currentColumn) != 0);
                    }
                    return fileList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<List<FileListItem>> observeLists() {
        // The inner JOIN drops files that have no channel rows, so such a file never appears in
        // the list. count(distinct ch.id) counts each channel of a file once. Example: a file with
        // channels 10, 11 and 12 gives count 3.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pl.id, pl.current, pl.title, pl.lastModified, pl.insertedOn, pl.path, pl.url, pl.version, pl.preload, pl.idPreload, count(distinct ch.id) as count FROM files pl JOIN channels ch ON ch.fileId==pl.id GROUP BY pl.id", 0);
        // Unlike observeCurrent, the flag is false, so call() runs without a transaction. The one
        // SELECT reads both tables in a single statement.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"files", "channels"}, false, new Callable<List<FileListItem>>() {
            @Override
            public List<FileListItem> call() throws Exception {
                FileList fileList;
                Cursor cursor = DBUtil.query(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int currentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "current");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int insertedOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "insertedOn");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int preloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preload");
                    int idPreloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idPreload");
                    int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    // Sized from getCount(): one FileListItem per grouped row, that is, one per
                    // file that has channels.
                    ArrayList<FileListItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // count is read before the null check, so every item keeps its channel
                        // count even when its FileList is null.
                        int count = cursor.getInt(countColumn);
                        if (cursor.isNull(idColumn) && cursor.isNull(currentColumn) && cursor.isNull(titleColumn) && cursor.isNull(lastModifiedColumn) && cursor.isNull(insertedOnColumn) && cursor.isNull(pathColumn) && cursor.isNull(urlColumn) && cursor.isNull(versionColumn) && cursor.isNull(preloadColumn) && cursor.isNull(idPreloadColumn)) {
                            fileList = null;
                        } else {
                            int id = cursor.getInt(idColumn);
                            boolean current = cursor.getInt(currentColumn) != 0;
                            String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                            String lastModified = cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn);
                            String insertedOn = cursor.isNull(insertedOnColumn) ? null : cursor.getString(insertedOnColumn);
                            String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                            String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                            fileList = new FileList(id, title, url, path, insertedOn, lastModified, cursor.getInt(versionColumn), cursor.getInt(preloadColumn) != 0, cursor.getInt(idPreloadColumn), current);
                        }
                        items.add(new FileListItem(fileList, count));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }

            // As in observeCurrent, the query outlives each run, so release() waits for finalize.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final PagingSource<Integer, FileListItem> pagingLists(String filter) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pl.id, pl.current, pl.title, pl.lastModified, pl.insertedOn, pl.path, pl.url, pl.version, pl.preload, pl.idPreload, count(distinct ch.id) as count FROM files pl JOIN channels ch ON ch.fileId==pl.id WHERE pl.title LIKE ? GROUP BY pl.id", 1);
        // The filter is bound as the LIKE pattern without any wildcards added. A substring search
        // needs the caller to supply them; for example, %sport% matches any title containing
        // sport.
        query.bindString(1, filter);
        // The DataSource.Factory is turned into a PagingSource factory and invoked once, so each
        // call returns one new PagingSource. PlaylistRowMapper receives the database, the bound
        // query and the two table names.
        return (PagingSource) ((Function0) new DataSource.Factory<Integer, FileListItem>() {
            @Override
            public final DataSource create() {
                return new PlaylistRowMapper(ChannelFileDaoImpl.this.database, query, "files", "channels");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public final Object getPreloadPlaylists(Continuation<? super List<FileList>> continuation) {
        // Returns every file with preload == 1, the value FileInsertAdapter writes for a true
        // preload. There is no ORDER BY, so the list comes back in whatever order SQLite returns
        // it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM files WHERE preload == 1", 0);
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new Callable<List<FileList>>() {
            @Override
            public List<FileList> call() throws Exception {
                String title;
                boolean preload;
                Cursor cursor = DBUtil.query(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int insertedOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "insertedOn");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int preloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preload");
                    int idPreloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idPreload");
                    int currentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "current");
                    ArrayList<FileList> fileLists = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String lastModified = null;
                        if (cursor.isNull(titleColumn)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleColumn);
                        }
                        String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        String insertedOn = cursor.isNull(insertedOnColumn) ? null : cursor.getString(insertedOnColumn);
                        if (!cursor.isNull(lastModifiedColumn)) {
                            lastModified = cursor.getString(lastModifiedColumn);
                        }
                        int version = cursor.getInt(versionColumn);
                        // Any non-zero stored value reads as true, and 0 reads as false.
                        if (cursor.getInt(preloadColumn) != 0) {
                            preload = true;
                        } else {
                            preload = false;
                        }
                        int idPreload = cursor.getInt(idPreloadColumn);
                        boolean current = cursor.getInt(currentColumn) != 0;
                        fileLists.add(new FileList(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, current));
                    }
                    return fileLists;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<Channel>> continuation) {
        // The comma join on ch.fileId==pl.id with pl.current == 1 returns the channels of every
        // file flagged current. If no file is current, the list is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1", 0);
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() throws Exception {
                String channelName;
                String streamUrl;
                String logoUrl;
                String groupTitle;
                String type;
                String dlnaExtras;
                String plugin;
                Cursor cursor = DBUtil.query(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int favoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int streamUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamURL");
                    int logoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoURL");
                    int groupTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupTitle");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dlnaExtrasColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dlnaExtras");
                    int pluginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plugin");
                    ArrayList<Channel> channels = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id, fileId and favorite go through the constructor, with favorite true
                        // for any non-zero value. The remaining fields are assigned one by one
                        // below.
                        Channel channel = new Channel(cursor.getInt(idColumn), cursor.getInt(fileIdColumn), cursor.getInt(favoriteColumn) != 0);
                        if (cursor.isNull(channelNameColumn)) {
                            channelName = null;
                        } else {
                            channelName = cursor.getString(channelNameColumn);
                        }
                        channel.channelName = channelName;
                        channel.duration = cursor.getInt(durationColumn);
                        if (cursor.isNull(streamUrlColumn)) {
                            streamUrl = null;
                        } else {
                            streamUrl = cursor.getString(streamUrlColumn);
                        }
                        channel.streamUrl = streamUrl;
                        if (cursor.isNull(logoUrlColumn)) {
                            logoUrl = null;
                        } else {
                            logoUrl = cursor.getString(logoUrlColumn);
                        }
                        channel.logoUrl = logoUrl;
                        if (cursor.isNull(groupTitleColumn)) {
                            groupTitle = null;
                        } else {
                            groupTitle = cursor.getString(groupTitleColumn);
                        }
                        channel.groupTitle = groupTitle;
                        if (cursor.isNull(typeColumn)) {
                            type = null;
                        } else {
                            type = cursor.getString(typeColumn);
                        }
                        channel.type = type;
                        if (cursor.isNull(dlnaExtrasColumn)) {
                            dlnaExtras = null;
                        } else {
                            dlnaExtras = cursor.getString(dlnaExtrasColumn);
                        }
                        channel.dlnaExtras = dlnaExtras;
                        if (cursor.isNull(pluginColumn)) {
                            plugin = null;
                        } else {
                            plugin = cursor.getString(pluginColumn);
                        }
                        channel.plugin = plugin;
                        channels.add(channel);
                    }
                    return channels;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final PagingSource<Integer, Channel> pagingFavoritesById(String filter) {
        // The filter fills both ?, so a row matches when its channelName or its groupTitle is LIKE
        // the pattern. A null filter binds NULL twice, LIKE NULL is never true, and the source is
        // then empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.id", 2);
        if (filter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filter);
        }
        if (filter == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, filter);
        }
        // Each call builds one new PagingSource over FavoriteRowMapper, with favorites sorted by
        // ch.id.
        return (PagingSource) ((Function0) new DataSource.Factory<Integer, Channel>() {
            @Override
            public final DataSource create() {
                return new FavoriteRowMapper(ChannelFileDaoImpl.this.database, query, "channels");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public final PagingSource<Integer, Channel> pagingFavoritesByName(String filter) {
        // Same favorite filter as pagingFavoritesById, but sorted by channelName. ItemRowMapper
        // receives the bound query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.channelName", 2);
        if (filter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filter);
        }
        if (filter == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, filter);
        }
        return (PagingSource) ((Function0) new DataSource.Factory<Integer, Channel>() {
            @Override
            public final DataSource create() {
                return new ItemRowMapper(ChannelFileDaoImpl.this.database, query, "channels");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public final PagingSource<Integer, Channel> pagingFavoritesByGroup(String filter) {
        // Sorted by groupTitle, so favorites of one group come out next to each other. A null
        // filter gives an empty source, as in the other favorite reads.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.groupTitle", 2);
        if (filter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filter);
        }
        if (filter == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, filter);
        }
        return (PagingSource) ((Function0) new DataSource.Factory<Integer, Channel>() {
            @Override
            public final DataSource create() {
                return new GroupRowMapper(ChannelFileDaoImpl.this.database, query, "channels");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public final PagingSource<Integer, Channel> pagingCurrentByName(String filter) {
        // Adds getAll's current-file join to the name/group filter. Both channels and files are
        // passed to ChannelRowMapper, because the query reads both tables.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.channelName", 2);
        if (filter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filter);
        }
        if (filter == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, filter);
        }
        return (PagingSource) ((Function0) new DataSource.Factory<Integer, Channel>() {
            @Override
            public final DataSource create() {
                return new ChannelRowMapper(ChannelFileDaoImpl.this.database, query, "channels", "files");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public final PagingSource<Integer, Channel> pagingCurrentByGroup(String filter) {
        // Same join and filter as pagingCurrentByName, sorted by groupTitle and mapped by
        // StreamRowMapper.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.groupTitle", 2);
        if (filter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filter);
        }
        if (filter == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, filter);
        }
        return (PagingSource) ((Function0) new DataSource.Factory<Integer, Channel>() {
            @Override
            public final DataSource create() {
                return new StreamRowMapper(ChannelFileDaoImpl.this.database, query, "channels", "files");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public final Object getByListId(int fileId, Continuation<? super List<Channel>> continuation) {
        // The notNull tests drop channels without a name or stream URL. Example: a file with 5
        // channels, one of them lacking streamURL, returns 4.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM channels WHERE fileId=? AND channelName notNull AND streamURL notNull", 1);
        // fileId is a primitive int, so it has no null case and is bound as a long.
        query.bindLong(1, (long) fileId);
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() throws Exception {
                String channelName;
                String streamUrl;
                String logoUrl;
                String groupTitle;
                String type;
                String dlnaExtras;
                String plugin;
                Cursor cursor = DBUtil.query(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int favoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int streamUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamURL");
                    int logoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoURL");
                    int groupTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupTitle");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dlnaExtrasColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dlnaExtras");
                    int pluginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plugin");
                    ArrayList<Channel> channels = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Channel channel = new Channel(cursor.getInt(idColumn), cursor.getInt(fileIdColumn), cursor.getInt(favoriteColumn) != 0);
                        if (cursor.isNull(channelNameColumn)) {
                            channelName = null;
                        } else {
                            channelName = cursor.getString(channelNameColumn);
                        }
                        channel.channelName = channelName;
                        channel.duration = cursor.getInt(durationColumn);
                        if (cursor.isNull(streamUrlColumn)) {
                            streamUrl = null;
                        } else {
                            streamUrl = cursor.getString(streamUrlColumn);
                        }
                        channel.streamUrl = streamUrl;
                        if (cursor.isNull(logoUrlColumn)) {
                            logoUrl = null;
                        } else {
                            logoUrl = cursor.getString(logoUrlColumn);
                        }
                        channel.logoUrl = logoUrl;
                        if (cursor.isNull(groupTitleColumn)) {
                            groupTitle = null;
                        } else {
                            groupTitle = cursor.getString(groupTitleColumn);
                        }
                        channel.groupTitle = groupTitle;
                        if (cursor.isNull(typeColumn)) {
                            type = null;
                        } else {
                            type = cursor.getString(typeColumn);
                        }
                        channel.type = type;
                        if (cursor.isNull(dlnaExtrasColumn)) {
                            dlnaExtras = null;
                        } else {
                            dlnaExtras = cursor.getString(dlnaExtrasColumn);
                        }
                        channel.dlnaExtras = dlnaExtras;
                        if (cursor.isNull(pluginColumn)) {
                            plugin = null;
                        } else {
                            plugin = cursor.getString(pluginColumn);
                        }
                        channel.plugin = plugin;
                        channels.add(channel);
                    }
                    return channels;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final PagingSource<Integer, Channel> pagingCurrentById(String filter) {
        // Same join and filter as the other pagingCurrent reads, sorted by channel id and mapped
        // by LogoRowMapper.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.id", 2);
        if (filter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filter);
        }
        if (filter == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, filter);
        }
        return (PagingSource) ((Function0) new DataSource.Factory<Integer, Channel>() {
            @Override
            public final DataSource create() {
                return new LogoRowMapper(ChannelFileDaoImpl.this.database, query, "channels", "files");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public final Object delete(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChannelFileDaoImpl.this.deleteChannelStatement.acquire();
                // Deletes one channel by its own id, not by fileId. An id with no row deletes
                // nothing and still commits.
                statement.bindLong(1, (long) id);
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                    ChannelFileDaoImpl.this.deleteChannelStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateChannelFields(final String channelName, final String streamUrl, final String logoUrl, final int fileId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Six parameters. 1 to 3 are the new name, stream URL and logo URL, 4 is the file,
                // and 5 and 6 repeat the new name and stream URL as the match. A row in that file
                // is updated when it already has this name or this stream URL. Example: a row with
                // streamURL u and name a, called with name b and url u, ends with name b.
                SupportSQLiteStatement statement = ChannelFileDaoImpl.this.updateChannelFieldsStatement.acquire();
                if (channelName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, channelName);
                }
                if (streamUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, streamUrl);
                }
                if (logoUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, logoUrl);
                }
                statement.bindLong(4, (long) fileId);
                // A null channelName binds NULL into the match. channelName=NULL is never true, so
                // only the streamURL test can then select rows, and with both values null no row
                // changes.
                if (channelName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, channelName);
                }
                if (streamUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, streamUrl);
                }
                ChannelFileDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChannelFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.endTransaction();
                    ChannelFileDaoImpl.this.updateChannelFieldsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Fills, in place, the set under each file id key with the groupTitle of every channel whose
     * fileId equals that key. Channels whose fileId is not a key are ignored. An empty map runs no
     * query.
     */
    public final void fillGroupTitles(LongSparseArray<HashSet<String>> groupTitlesByFile) {
        if (groupTitlesByFile.size() != 0) {
            // Above 999 ids the map is split, and each batch recurses into the else branch.
            // Example: 2,500 ids give batches of 999, 999 and 502. The batches hold the same set
            // objects, so the results land in the caller's map.
            if (groupTitlesByFile.size() > 999) {
                // Query the ids in batches of at most 999
                LongSparseArray<HashSet<String>> batch = new LongSparseArray<>(999);
                int size = groupTitlesByFile.size();
                int batchSize = 0;
                for (int index = 0; index < size; index++) {
                    batch.put(groupTitlesByFile.keyAt(index), groupTitlesByFile.valueAt(index));
                    batchSize++;
                    if (batchSize == 999) {
                        fillGroupTitles(batch);
                        // A fresh batch map after each flush, because the previous one has already
                        // been handed to the recursive call.
                        batch = new LongSparseArray<>(999);
                        batchSize = 0;
                    }
                }
                // Flushes the leftover ids that did not fill a whole batch of 999.
                if (batchSize > 0) {
                    fillGroupTitles(batch);
                }
            } else {
                StringBuilder builder = new StringBuilder("SELECT `groupTitle`,`fileId` FROM `channels` WHERE `fileId` IN (");
                int count = groupTitlesByFile.size();
                // Appends one ? per key, comma-separated, so the IN list length equals count.
                StringUtil.appendPlaceholders(builder, count);
                builder.append(")");
                // count + 0 is the number of bound arguments: only the IN placeholders, with no
                // other parameters.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), count + 0);
                int argumentIndex = 1;
                for (int index = 0; index < groupTitlesByFile.size(); index++) {
                    // Binding follows keyAt order, starting at argument index 1 to match the
                    // placeholders.
                    query.bindLong(argumentIndex, groupTitlesByFile.keyAt(index));
                    argumentIndex++;
                }
                Cursor cursor = DBUtil.query(this.database, query, false);
                try {
                    int fileIdColumn = CursorUtil.getColumnIndex(cursor, "fileId");
                    // getColumnIndex returns -1 when the column is absent from the cursor, and in
                    // that case nothing is filled.
                    if (fileIdColumn != -1) {
                        while (cursor.moveToNext()) {
                            HashSet<String> groupTitles = groupTitlesByFile.get(cursor.getLong(fileIdColumn), null);
                            if (groupTitles != null) {
                                // Column 0 is groupTitle, by the SELECT order. The HashSet keeps
                                // each title once per file, and a NULL groupTitle is stored as a
                                // null entry.
                                groupTitles.add(cursor.isNull(0) ? null : cursor.getString(0));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
