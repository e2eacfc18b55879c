/*
 * Converts each cursor page of a Room limit-offset paging query into FileListItem objects. Each
 * item pairs a FileList, built from ten file columns, with an integer count column. The base
 * paging class supplies the cursor for each window, and convertRows reads it row by row. The table
 * names given to the constructor drive the base class's change tracking.
 */
package channel.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import entity.FileList;
import entity.FileListItem;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public final class PlaylistRowMapper extends LimitOffsetDataSource<FileListItem> {
    @Override
    public List<FileListItem> convertRows(Cursor cursor) {
        // All eleven columns must be in the result. Any absent name makes getColumnIndexOrThrow
        // throw before rows are read.
        int index_FileList_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int index_FileList_current = CursorUtil.getColumnIndexOrThrow(cursor, "current");
        int index_FileList_title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int index_FileList_lastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
        int index_FileList_insertedOn = CursorUtil.getColumnIndexOrThrow(cursor, "insertedOn");
        int index_FileList_path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
        int index_FileList_url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int index_FileList_version = CursorUtil.getColumnIndexOrThrow(cursor, "version");
        int index_FileList_preload = CursorUtil.getColumnIndexOrThrow(cursor, "preload");
        int index_FileList_idPreload = CursorUtil.getColumnIndexOrThrow(cursor, "idPreload");
        int index__count = CursorUtil.getColumnIndexOrThrow(cursor, "count");
        List<FileListItem> result = new ArrayList<>(cursor.getCount());
        while (true) {
            if (!cursor.moveToNext()) {
                break;
            }
            // The count is read for every row, whether or not a FileList is built.
            int _count = cursor.getInt(index__count);
            FileList _cursorFileList = null;
            // A FileList is built when at least one of its ten columns is non-NULL. A row where
            // all ten are NULL yields a FileListItem with a null FileList and only its count.
            if (!cursor.isNull(index_FileList_id) || !cursor.isNull(index_FileList_current) || !cursor.isNull(index_FileList_title) || !cursor.isNull(index_FileList_lastModified) || !cursor.isNull(index_FileList_insertedOn) || !cursor.isNull(index_FileList_path) || !cursor.isNull(index_FileList_url) || !cursor.isNull(index_FileList_version) || !cursor.isNull(index_FileList_preload) || !cursor.isNull(index_FileList_idPreload)) {
                int id = cursor.getInt(index_FileList_id);
                // current and preload are integers, where 0 means false and any other value means
                // true. version and idPreload are read as plain ints.
                boolean current = cursor.getInt(index_FileList_current) != 0;
                String title = cursor.isNull(index_FileList_title) ? null : cursor.getString(index_FileList_title);
                String lastModified = cursor.isNull(index_FileList_lastModified) ? null : cursor.getString(index_FileList_lastModified);
                String insertedOn = cursor.isNull(index_FileList_insertedOn) ? null : cursor.getString(index_FileList_insertedOn);
                String path = cursor.isNull(index_FileList_path) ? null : cursor.getString(index_FileList_path);
                String url = cursor.isNull(index_FileList_url) ? null : cursor.getString(index_FileList_url);
                int version = cursor.getInt(index_FileList_version);
                boolean preload = cursor.getInt(index_FileList_preload) != 0;
                int idPreload = cursor.getInt(index_FileList_idPreload);
                // The constructor takes values in a different order from the column reads: title,
                // url, path, then insertedOn and lastModified. Swapping arguments here would
                // silently mix up these strings.
                _cursorFileList = new FileList(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, current);
            }
            result.add(new FileListItem(_cursorFileList, _count));
        }
        return result;
    }

    /**
     * The base class uses these table names to decide when the paging source is invalidated.
     */
    public PlaylistRowMapper(RoomDatabase db, RoomSQLiteQuery supportQuery, String... tableNames) {
        super(db, supportQuery, tableNames);
    }
}
