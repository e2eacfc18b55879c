package channel.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import i8.ua0;

import app.paging.m_2;
import app.paging.o_2;
import app.paging.v0_2;

import app.iptv.result.IpTvSource;

import app.tvonline.support.w_2;
import app.tvonline.support.y_2;

import q1.b_2;
import q1.c_2;

import s.d_2;

import s1.g_2;

import entity.Channel;
import entity.FileList;
import entity.FileListItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the `files` and `channels` tables. Every write keeps one order: c(), the
 * statement work, o(), then k() in a finally block. o() is reached only when each step before it
 * returned without throwing, while k() runs on every path. One-shot reads go through ua0.c, and
 * the two LiveData reads re-run when their tables change.
 */
public final class ChannelFileDaoImpl implements ChannelDao {
    public final w_2 database;
    public final ChannelInsertOrIgnoreAdapter channelInsertOrIgnoreAdapter;
    public final ChannelInsertAdapter channelInsertAdapter;
    public final FileInsertAdapter fileInsertAdapter;
    public final ChannelUpdateAdapter channelUpdateAdapter;
    public final SetCurrentFileQuery setCurrentFileStatement;
    public final SetFirstFileCurrentQuery setFirstFileCurrentStatement;
    public final UpdateFileTitleQuery updateFileTitleStatement;
    public final DeleteFileQuery deleteFileStatement;
    public final DeleteChannelsByFileQuery deleteChannelsByFileStatement;
    public final DeleteChannelQuery deleteChannelStatement;
    public final UpdateChannelFieldsQuery updateChannelFieldsStatement;

    /**
     * Every statement holder is built here from the same database, so one DAO instance holds
     * exactly one of each and every method call goes through that same holder.
     */
    public ChannelFileDaoImpl(w_2 database) {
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
     * skipped instead of throwing. The Long comes from r0() on that statement. It is read inside
     * the inner try, before d(statement) runs in the inner finally.
     */
    @Override
    public final Object insert(final Channel channel, Continuation<? super Long> continuation) {
        return ua0.e(this.database, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                ChannelFileDaoImpl.this.database.c();
                try {
                    ChannelInsertOrIgnoreAdapter channelInsertOrIgnoreAdapter = ChannelFileDaoImpl.this.channelInsertOrIgnoreAdapter;
                    g_2 statement = channelInsertOrIgnoreAdapter.a();
                    Long rowId;
                    try {
                        channelInsertOrIgnoreAdapter.e(statement, channel);
                        rowId = Long.valueOf(statement.r0());
                    } finally {
                        channelInsertOrIgnoreAdapter.d(statement);
                    }
                    ChannelFileDaoImpl.this.database.o();
                    return rowId;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    /**
     * Uses the OR ABORT adapter, unlike insert. A conflicting channel throws, leaves the loop and
     * skips database.o() for the whole list. One statement is bound and run once per channel, and
     * the result has one entry per channel in input order. An empty list gives an empty result and
     * still reaches o().
     */
    @Override
    public final Object insertAll(final List<Channel> channels, Continuation<? super List<Long>> continuation) {
        return ua0.e(this.database, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ChannelFileDaoImpl.this.database.c();
                try {
                    ChannelInsertAdapter channelInsertAdapter = ChannelFileDaoImpl.this.channelInsertAdapter;
                    g_2 statement = channelInsertAdapter.a();
                    ArrayList<Long> rowIds;
                    try {
                        // Sized to the input count. index always equals the current size, so
                        // add(index, ...) appends.
                        rowIds = new ArrayList<>(channels.size());
                        int index = 0;
                        for (Object item : channels) {
                            channelInsertAdapter.e(statement, item);
                            rowIds.add(index, Long.valueOf(statement.r0()));
                            index++;
                        }
                    } finally {
                        channelInsertAdapter.d(statement);
                    }
                    ChannelFileDaoImpl.this.database.o();
                    return rowIds;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    /**
     * Adds one file row. An id of 0 is sent as NULL through nullif, so a new FileList carries id
     * 0. Any other id is written as given, and a clash on it aborts with an exception before
     * database.o().
     */
    @Override
    public final Object insertList(final FileList fileList, Continuation<? super Long> continuation) {
        return ua0.e(this.database, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                ChannelFileDaoImpl.this.database.c();
                try {
                    FileInsertAdapter fileInsertAdapter = ChannelFileDaoImpl.this.fileInsertAdapter;
                    g_2 statement = fileInsertAdapter.a();
                    Long rowId;
                    try {
                        fileInsertAdapter.e(statement, fileList);
                        rowId = Long.valueOf(statement.r0());
                    } finally {
                        fileInsertAdapter.d(statement);
                    }
                    ChannelFileDaoImpl.this.database.o();
                    return rowId;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites `current` on every file: the row whose id matches gets 1 and all others get 0. An
     * id that matches no file leaves no file current, and observeCurrent then emits null.
     */
    @Override
    public final Object setCurrent(final int id, Continuation<? super Unit> continuation) {
        return ua0.e(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before c(). d(statement) comes after k() in the finally,
                // so it is handed back even when w() throws. The other single-statement writes
                // below keep the same order.
                g_2 statement = ChannelFileDaoImpl.this.setCurrentFileStatement.a();
                statement.Y(1, (long) id);
                ChannelFileDaoImpl.this.database.c();
                try {
                    statement.w();
                    ChannelFileDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                    ChannelFileDaoImpl.this.setCurrentFileStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * The SQL names only the files table. Channel rows for this file are handled by
     * deleteChannelsByFileId.
     */
    @Override
    public final Object deleteFile(final int id, Continuation<? super Unit> continuation) {
        return ua0.e(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                g_2 statement = ChannelFileDaoImpl.this.deleteFileStatement.a();
                statement.Y(1, (long) id);
                ChannelFileDaoImpl.this.database.c();
                try {
                    statement.w();
                    ChannelFileDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                    ChannelFileDaoImpl.this.deleteFileStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes every channel whose fileId matches. A file with no channels is a no-op.
     */
    @Override
    public final Object deleteChannelsByFileId(final int fileId, Continuation<? super Unit> continuation) {
        return ua0.e(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                g_2 statement = ChannelFileDaoImpl.this.deleteChannelsByFileStatement.a();
                statement.Y(1, (long) fileId);
                ChannelFileDaoImpl.this.database.c();
                try {
                    statement.w();
                    ChannelFileDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                    ChannelFileDaoImpl.this.deleteChannelsByFileStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * Marks the lowest-id file current. Other rows keep whatever current value they had. With no
     * files, min(id) is NULL and nothing changes.
     */
    @Override
    public final Object setFirstFileCurrent(Continuation<? super Unit> continuation) {
        return ua0.e(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                g_2 statement = ChannelFileDaoImpl.this.setFirstFileCurrentStatement.a();
                ChannelFileDaoImpl.this.database.c();
                try {
                    statement.w();
                    ChannelFileDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                    ChannelFileDaoImpl.this.setFirstFileCurrentStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * A null title is bound as SQL NULL, which clears the stored title. Parameter 1 is the title
     * and 2 the id, matching UpdateFileTitleQuery. An unknown id updates nothing.
     */
    @Override
    public final Object updateTitle(final int id, final String title, Continuation<? super Unit> continuation) {
        return ua0.e(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                g_2 statement = ChannelFileDaoImpl.this.updateFileTitleStatement.a();
                if (title == null) {
                    statement.D(1);
                } else {
                    statement.s(1, title);
                }
                statement.Y(2, (long) id);
                ChannelFileDaoImpl.this.database.c();
                try {
                    statement.w();
                    ChannelFileDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                    ChannelFileDaoImpl.this.updateFileTitleStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns the id of the first file whose url equals the argument, or null when none matches. A
     * null url is bound as NULL, and `url == NULL` is never true in SQL, so a null url always
     * yields null.
     */
    @Override
    public final Object getFileIdByUrl(String url, Continuation<? super Integer> continuation) {
        final y_2 query = y_2.f("SELECT id FROM files WHERE url==? LIMIT 1", 1);
        if (url == null) {
            query.D(1);
        } else {
            query.s(1, url);
        }
        return ua0.c(this.database, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = c_2.b(ChannelFileDaoImpl.this.database, query, false);
                try {
                    // Both "no row" and a NULL id map to null, never to 0.
                    return cursor.moveToFirst() ? cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    query.h();
                }
            }
        }, continuation);
    }

    /**
     * Matches the row by channel.id. A channel whose id is not in the table changes nothing and
     * does not throw.
     */
    @Override
    public final Object update(final Channel channel, Continuation<? super Unit> continuation) {
        return ua0.e(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ChannelFileDaoImpl.this.database.c();
                try {
                    ChannelUpdateAdapter channelUpdateAdapter = ChannelFileDaoImpl.this.channelUpdateAdapter;
                    g_2 statement = channelUpdateAdapter.a();
                    try {
                        channelUpdateAdapter.e(statement, channel);
                        statement.w();
                    } finally {
                        channelUpdateAdapter.d(statement);
                    }
                    ChannelFileDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    /**
     * Emits the current file together with the set of group titles of its channels. Registered on
     * both "channels" and "files", so editing either table re-runs it, and a changed group title
     * refreshes the set. Emits null when no file has current = 1.
     */
    @Override
    public final LiveData<IpTvSource> observeCurrent() {
        // Only the first matching row is turned into the result. If several files have current =
        // 1, the rest are ignored.
        final y_2 query = y_2.f("SELECT * FROM files WHERE current == 1 ", 0);
        return this.database.e.c(new String[]{"channels", "files"}, true, new Callable<IpTvSource>() {
            @Override
            public IpTvSource call() throws Exception {
                IpTvSource ipTvSource;
                ChannelFileDaoImpl.this.database.c();
                try {
                    Cursor cursor = c_2.b(ChannelFileDaoImpl.this.database, query, true);
                    try {
                        int idColumn = b_2.b(cursor, "id");
                        int titleColumn = b_2.b(cursor, "title");
                        int urlColumn = b_2.b(cursor, "url");
                        int pathColumn = b_2.b(cursor, "path");
                        int insertedOnColumn = b_2.b(cursor, "insertedOn");
                        int lastModifiedColumn = b_2.b(cursor, "lastModified");
                        int versionColumn = b_2.b(cursor, "version");
                        int preloadColumn = b_2.b(cursor, "preload");
                        int idPreloadColumn = b_2.b(cursor, "idPreload");
                        int currentColumn = b_2.b(cursor, "current");
                        // Keyed by file id. A first pass over the cursor creates one empty set per
                        // id, so fillGroupTitles can fill them all with one query instead of one
                        // query per row.
                        d_2<HashSet<String>> groupTitlesByFile = new d_2<>();
                        while (cursor.moveToNext()) {
                            long fileId = cursor.getLong(idColumn);
                            // An id seen on more than one row still gets a single set.
                            if (groupTitlesByFile.e(fileId, null) == null) {
                                groupTitlesByFile.j(fileId, new HashSet<String>());
                            }
                        }
                        // Rewinds to before the first row, because the read below starts again
                        // with moveToFirst.
                        cursor.moveToPosition(-1);
                        ChannelFileDaoImpl.this.fillGroupTitles(groupTitlesByFile);
                        if (cursor.moveToFirst()) {
                            FileList fileList;
                            // A row whose columns are all NULL gives a null FileList, but the
                            // IpTvSource is still built.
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
                                fileList = new FileList(id, title, url, path, insertedOn, cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn), cursor.getInt(versionColumn), cursor.getInt(preloadColumn) != 0, cursor.getInt(idPreloadColumn), cursor.getInt(currentColumn) != 0);
                            }
                            // Falls back to an empty set, so IpTvSource never receives null for
                            // the titles.
                            HashSet<String> groupTitles = groupTitlesByFile.e(cursor.getLong(idColumn), null);
                            if (groupTitles == null) {
                                groupTitles = new HashSet<>();
                            }
                            ipTvSource = new IpTvSource(fileList, groupTitles);
                        } else {
                            ipTvSource = null;
                        }
                        ChannelFileDaoImpl.this.database.o();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                }
                return ipTvSource;
            }

            // The same query object serves every re-run of call(), so h() is left to finalize
            // instead of each run's finally block.
            @Override
            public final void finalize() {
                query.h();
            }
        });
    }

    /**
     * Same lookup as getFileIdByUrl but returns the whole row, or null when no file matches. A
     * null url always gives null.
     */
    @Override
    public final Object findByUrl(String url, Continuation<? super FileList> continuation) {
        final y_2 query = y_2.f("SELECT * FROM files WHERE url==? LIMIT 1", 1);
        if (url == null) {
            query.D(1);
        } else {
            query.s(1, url);
        }
        return ua0.c(this.database, new CancellationSignal(), new Callable<FileList>() {
            @Override
            public FileList call() throws Exception {
                Cursor cursor = c_2.b(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = b_2.b(cursor, "id");
                    int titleColumn = b_2.b(cursor, "title");
                    int urlColumn = b_2.b(cursor, "url");
                    int pathColumn = b_2.b(cursor, "path");
                    int insertedOnColumn = b_2.b(cursor, "insertedOn");
                    int lastModifiedColumn = b_2.b(cursor, "lastModified");
                    int versionColumn = b_2.b(cursor, "version");
                    int preloadColumn = b_2.b(cursor, "preload");
                    int idPreloadColumn = b_2.b(cursor, "idPreload");
                    int currentColumn = b_2.b(cursor, "current");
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
                    query.h();
                }
            }
        }, continuation);
    }

    /**
     * One item per file, with the number of distinct channels in it. The inner JOIN drops files
     * that have no channels, so an empty playlist is never listed. Re-runs when "files" or
     * "channels" change. No ORDER BY is given, so row order is whatever GROUP BY produces.
     */
    @Override
    public final LiveData<List<FileListItem>> observeLists() {
        final y_2 query = y_2.f("SELECT pl.id, pl.current, pl.title, pl.lastModified, pl.insertedOn, pl.path, pl.url, pl.version, pl.preload, pl.idPreload, count(distinct ch.id) as count FROM files pl JOIN channels ch ON ch.fileId==pl.id GROUP BY pl.id", 0);
        return this.database.e.c(new String[]{"files", "channels"}, false, new Callable<List<FileListItem>>() {
            @Override
            public List<FileListItem> call() throws Exception {
                FileList fileList;
                Cursor cursor = c_2.b(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = b_2.b(cursor, "id");
                    int currentColumn = b_2.b(cursor, "current");
                    int titleColumn = b_2.b(cursor, "title");
                    int lastModifiedColumn = b_2.b(cursor, "lastModified");
                    int insertedOnColumn = b_2.b(cursor, "insertedOn");
                    int pathColumn = b_2.b(cursor, "path");
                    int urlColumn = b_2.b(cursor, "url");
                    int versionColumn = b_2.b(cursor, "version");
                    int preloadColumn = b_2.b(cursor, "preload");
                    int idPreloadColumn = b_2.b(cursor, "idPreload");
                    int countColumn = b_2.b(cursor, "count");
                    // Sized to the row count. Each row adds exactly one item, even when its
                    // FileList ends up null.
                    ArrayList<FileListItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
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

            // As in observeCurrent, the query outlives each run, so h() waits for finalize.
            @Override
            public final void finalize() {
                query.h();
            }
        });
    }

    /**
     * Paged form of the observeLists query, narrowed by title LIKE filter. The filter is used as
     * given, so any % or _ wildcards must already be in it. The source watches "files" and
     * "channels".
     */
    @Override
    public final v0_2<Integer, FileListItem> pagingLists(String filter) {
        final y_2 query = y_2.f("SELECT pl.id, pl.current, pl.title, pl.lastModified, pl.insertedOn, pl.path, pl.url, pl.version, pl.preload, pl.idPreload, count(distinct ch.id) as count FROM files pl JOIN channels ch ON ch.fileId==pl.id WHERE pl.title LIKE ? GROUP BY pl.id", 1);
        query.s(1, filter);
        return (v0_2) ((o_2) new m_2.b_2<Integer, FileListItem>() {
            @Override
            public final m_2 b() {
                return new PlaylistRowMapper(ChannelFileDaoImpl.this.database, query, "files", "channels");
            }
        }.a()).c();
    }

    /**
     * Files with preload = 1, which is the value FileInsertAdapter writes for a true flag. No
     * flagged files gives an empty list.
     */
    @Override
    public final Object getPreloadPlaylists(Continuation<? super List<FileList>> continuation) {
        final y_2 query = y_2.f("SELECT * FROM files WHERE preload == 1", 0);
        return ua0.c(this.database, new CancellationSignal(), new Callable<List<FileList>>() {
            @Override
            public List<FileList> call() throws Exception {
                String title;
                boolean preload;
                Cursor cursor = c_2.b(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = b_2.b(cursor, "id");
                    int titleColumn = b_2.b(cursor, "title");
                    int urlColumn = b_2.b(cursor, "url");
                    int pathColumn = b_2.b(cursor, "path");
                    int insertedOnColumn = b_2.b(cursor, "insertedOn");
                    int lastModifiedColumn = b_2.b(cursor, "lastModified");
                    int versionColumn = b_2.b(cursor, "version");
                    int preloadColumn = b_2.b(cursor, "preload");
                    int idPreloadColumn = b_2.b(cursor, "idPreload");
                    int currentColumn = b_2.b(cursor, "current");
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
                    query.h();
                }
            }
        }, continuation);
    }

    /**
     * Channels of the file or files with current = 1. When no file is current the list is empty.
     * Unlike getByListId, channels with a NULL name or stream URL are included.
     */
    @Override
    public final Object getAll(Continuation<? super List<Channel>> continuation) {
        final y_2 query = y_2.f("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1", 0);
        return ua0.c(this.database, new CancellationSignal(), new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() throws Exception {
                String channelName;
                String streamUrl;
                String logoUrl;
                String groupTitle;
                String type;
                String dlnaExtras;
                String plugin;
                Cursor cursor = c_2.b(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = b_2.b(cursor, "id");
                    int fileIdColumn = b_2.b(cursor, "fileId");
                    int favoriteColumn = b_2.b(cursor, "favorite");
                    int channelNameColumn = b_2.b(cursor, "channelName");
                    int durationColumn = b_2.b(cursor, "duration");
                    int streamUrlColumn = b_2.b(cursor, "streamURL");
                    int logoUrlColumn = b_2.b(cursor, "logoURL");
                    int groupTitleColumn = b_2.b(cursor, "groupTitle");
                    int typeColumn = b_2.b(cursor, "type");
                    int dlnaExtrasColumn = b_2.b(cursor, "dlnaExtras");
                    int pluginColumn = b_2.b(cursor, "plugin");
                    ArrayList<Channel> channels = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The three constructor values are read first. The text columns are then
                        // set as fields, each NULL kept as null. duration and favorite are read
                        // with getInt, so NULL there becomes 0 and false.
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
                    query.h();
                }
            }
        }, continuation);
    }

    /**
     * Favourite channels from any file whose name or group title matches filter, ordered by id.
     * The same filter fills both placeholders. A null filter is bound as NULL, and `LIKE NULL`
     * matches nothing, so the result is empty. Wildcards must already be in the filter.
     */
    @Override
    public final v0_2<Integer, Channel> pagingFavoritesById(String filter) {
        final y_2 query = y_2.f("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.id", 2);
        if (filter == null) {
            query.D(1);
        } else {
            query.s(1, filter);
        }
        if (filter == null) {
            query.D(2);
        } else {
            query.s(2, filter);
        }
        return (v0_2) ((o_2) new m_2.b_2<Integer, Channel>() {
            @Override
            public final m_2 b() {
                return new FavoriteRowMapper(ChannelFileDaoImpl.this.database, query, "channels");
            }
        }.a()).c();
    }

    /**
     * Same rows and filter rules as pagingFavoritesById, ordered by channelName.
     */
    @Override
    public final v0_2<Integer, Channel> pagingFavoritesByName(String filter) {
        final y_2 query = y_2.f("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.channelName", 2);
        if (filter == null) {
            query.D(1);
        } else {
            query.s(1, filter);
        }
        if (filter == null) {
            query.D(2);
        } else {
            query.s(2, filter);
        }
        return (v0_2) ((o_2) new m_2.b_2<Integer, Channel>() {
            @Override
            public final m_2 b() {
                return new ItemRowMapper(ChannelFileDaoImpl.this.database, query, "channels");
            }
        }.a()).c();
    }

    /**
     * Same rows and filter rules as pagingFavoritesById, ordered by groupTitle.
     */
    @Override
    public final v0_2<Integer, Channel> pagingFavoritesByGroup(String filter) {
        final y_2 query = y_2.f("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.groupTitle", 2);
        if (filter == null) {
            query.D(1);
        } else {
            query.s(1, filter);
        }
        if (filter == null) {
            query.D(2);
        } else {
            query.s(2, filter);
        }
        return (v0_2) ((o_2) new m_2.b_2<Integer, Channel>() {
            @Override
            public final m_2 b() {
                return new GroupRowMapper(ChannelFileDaoImpl.this.database, query, "channels");
            }
        }.a()).c();
    }

    /**
     * Channels of the current file whose name or group title match filter, ordered by channelName.
     * The source watches both "channels" and "files", so switching the current file refreshes it.
     * A null filter gives no rows.
     */
    @Override
    public final v0_2<Integer, Channel> pagingCurrentByName(String filter) {
        final y_2 query = y_2.f("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.channelName", 2);
        if (filter == null) {
            query.D(1);
        } else {
            query.s(1, filter);
        }
        if (filter == null) {
            query.D(2);
        } else {
            query.s(2, filter);
        }
        return (v0_2) ((o_2) new m_2.b_2<Integer, Channel>() {
            @Override
            public final m_2 b() {
                return new ChannelRowMapper(ChannelFileDaoImpl.this.database, query, "channels", "files");
            }
        }.a()).c();
    }

    /**
     * Same rows and filter rules as pagingCurrentByName, ordered by groupTitle.
     */
    @Override
    public final v0_2<Integer, Channel> pagingCurrentByGroup(String filter) {
        final y_2 query = y_2.f("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.groupTitle", 2);
        if (filter == null) {
            query.D(1);
        } else {
            query.s(1, filter);
        }
        if (filter == null) {
            query.D(2);
        } else {
            query.s(2, filter);
        }
        return (v0_2) ((o_2) new m_2.b_2<Integer, Channel>() {
            @Override
            public final m_2 b() {
                return new StreamRowMapper(ChannelFileDaoImpl.this.database, query, "channels", "files");
            }
        }.a()).c();
    }

    /**
     * Channels of one file, skipping any whose channelName or streamURL is NULL, so every returned
     * channel has both. An unknown fileId gives an empty list.
     */
    @Override
    public final Object getByListId(int fileId, Continuation<? super List<Channel>> continuation) {
        final y_2 query = y_2.f("SELECT * FROM channels WHERE fileId=? AND channelName notNull AND streamURL notNull", 1);
        query.Y(1, (long) fileId);
        return ua0.c(this.database, new CancellationSignal(), new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() throws Exception {
                String channelName;
                String streamUrl;
                String logoUrl;
                String groupTitle;
                String type;
                String dlnaExtras;
                String plugin;
                Cursor cursor = c_2.b(ChannelFileDaoImpl.this.database, query, false);
                try {
                    int idColumn = b_2.b(cursor, "id");
                    int fileIdColumn = b_2.b(cursor, "fileId");
                    int favoriteColumn = b_2.b(cursor, "favorite");
                    int channelNameColumn = b_2.b(cursor, "channelName");
                    int durationColumn = b_2.b(cursor, "duration");
                    int streamUrlColumn = b_2.b(cursor, "streamURL");
                    int logoUrlColumn = b_2.b(cursor, "logoURL");
                    int groupTitleColumn = b_2.b(cursor, "groupTitle");
                    int typeColumn = b_2.b(cursor, "type");
                    int dlnaExtrasColumn = b_2.b(cursor, "dlnaExtras");
                    int pluginColumn = b_2.b(cursor, "plugin");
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
                    query.h();
                }
            }
        }, continuation);
    }

    /**
     * Same rows and filter rules as pagingCurrentByName, ordered by id.
     */
    @Override
    public final v0_2<Integer, Channel> pagingCurrentById(String filter) {
        final y_2 query = y_2.f("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.id", 2);
        if (filter == null) {
            query.D(1);
        } else {
            query.s(1, filter);
        }
        if (filter == null) {
            query.D(2);
        } else {
            query.s(2, filter);
        }
        return (v0_2) ((o_2) new m_2.b_2<Integer, Channel>() {
            @Override
            public final m_2 b() {
                return new LogoRowMapper(ChannelFileDaoImpl.this.database, query, "channels", "files");
            }
        }.a()).c();
    }

    /**
     * Removes one channel by id. An unknown id changes nothing.
     */
    @Override
    public final Object delete(final int id, Continuation<? super Unit> continuation) {
        return ua0.e(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                g_2 statement = ChannelFileDaoImpl.this.deleteChannelStatement.a();
                statement.Y(1, (long) id);
                ChannelFileDaoImpl.this.database.c();
                try {
                    statement.w();
                    ChannelFileDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                    ChannelFileDaoImpl.this.deleteChannelStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * Sets name, stream URL and logo on channels of fileId that already share either the name or
     * the stream URL. channelName and streamUrl are bound twice: as new values (1, 2) and as match
     * keys (5, 6). Example: a channel named "A" with URL u1, called with ("A", u2, logo), matches
     * on name and its URL becomes u2. A null key never matches with =, so a null channelName
     * matches by streamUrl only, and both null update nothing.
     */
    @Override
    public final Object updateChannelFields(final String channelName, final String streamUrl, final String logoUrl, final int fileId, Continuation<? super Unit> continuation) {
        return ua0.e(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                g_2 statement = ChannelFileDaoImpl.this.updateChannelFieldsStatement.a();
                if (channelName == null) {
                    statement.D(1);
                } else {
                    statement.s(1, channelName);
                }
                if (streamUrl == null) {
                    statement.D(2);
                } else {
                    statement.s(2, streamUrl);
                }
                if (logoUrl == null) {
                    statement.D(3);
                } else {
                    statement.s(3, logoUrl);
                }
                statement.Y(4, (long) fileId);
                if (channelName == null) {
                    statement.D(5);
                } else {
                    statement.s(5, channelName);
                }
                if (streamUrl == null) {
                    statement.D(6);
                } else {
                    statement.s(6, streamUrl);
                }
                ChannelFileDaoImpl.this.database.c();
                try {
                    statement.w();
                    ChannelFileDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    ChannelFileDaoImpl.this.database.k();
                    ChannelFileDaoImpl.this.updateChannelFieldsStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * For each file id key in the map, adds the groupTitle of every channel with that fileId to
     * that key's set. NULL titles are added as null, and duplicates collapse in the HashSet. An
     * empty map does nothing, and ids with no channels keep their empty set.
     */
    public final void fillGroupTitles(d_2<HashSet<String>> groupTitlesByFile) {
        if (groupTitlesByFile.k() != 0) {
            // The query needs one placeholder per id, and SQLite has long defaulted to at most 999
            // bound parameters per statement. Example: 2100 ids run as 999, 999 and 102.
            if (groupTitlesByFile.k() > 999) {
                // Query the ids in batches of at most 999
                d_2<HashSet<String>> batch = new d_2<>(999);
                int size = groupTitlesByFile.k();
                int batchSize = 0;
                for (int index = 0; index < size; index++) {
                    batch.j(groupTitlesByFile.i(index), groupTitlesByFile.l(index));
                    batchSize++;
                    if (batchSize == 999) {
                        fillGroupTitles(batch);
                        batch = new d_2<>(999);
                        batchSize = 0;
                    }
                }
                // The last partial batch. Without it, the final 102 of 2100 ids would never be
                // queried.
                if (batchSize > 0) {
                    fillGroupTitles(batch);
                }
            } else {
                StringBuilder builder = new StringBuilder("SELECT `groupTitle`,`fileId` FROM `channels` WHERE `fileId` IN (");
                int count = groupTitlesByFile.k();
                k7.f_2.a(builder, count);
                builder.append(")");
                // One parameter per id. The loop binds them starting at 1, the first SQL parameter
                // index.
                y_2 query = y_2.f(builder.toString(), count + 0);
                int argumentIndex = 1;
                for (int index = 0; index < groupTitlesByFile.k(); index++) {
                    query.Y(argumentIndex, groupTitlesByFile.i(index));
                    argumentIndex++;
                }
                Cursor cursor = c_2.b(this.database, query, false);
                try {
                    // A -1 result skips every row, leaving all sets as they were.
                    int fileIdColumn = b_2.a(cursor, "fileId");
                    if (fileIdColumn != -1) {
                        while (cursor.moveToNext()) {
                            // Rows whose fileId is not a key in this map are skipped.
                            HashSet<String> groupTitles = groupTitlesByFile.e(cursor.getLong(fileIdColumn), null);
                            if (groupTitles != null) {
                                // Column 0 is groupTitle, the first column in the SELECT.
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
