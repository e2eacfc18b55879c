/*
 * Supplies the INSERT OR ABORT statement for one files row and the binding of a FileList into it.
 * ChannelFileDaoImpl.insertList acquires the statement, binds the file list, executes it and
 * releases it in a transaction.
 */
package channel.data;

import entity.FileList;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FileInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // Ten columns and ten ?. A conflicting row throws inside insertList's transaction, so the
        // insert is not committed.
        return "INSERT OR ABORT INTO `files` (`id`,`title`,`url`,`path`,`insertedOn`,`lastModified`,`version`,`preload`,`idPreload`,`current`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    public FileInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Parameters follow the column list in createQuery(): id 1, title to lastModified 2 to 6 (NULL when
     * null), version 7, preload 8, idPreload 9, current 10. Booleans go in as 1 or 0, the values
     * the `preload == 1` and `current == 1` queries look for.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast expects a FileList. Any other object throws ClassCastException before any
        // parameter is bound.
        FileList fileList = (FileList) entity;
        statement.bindLong(1, (long) fileList.id);
        String title = fileList.title;
        if (title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, title);
        }
        String url = fileList.url;
        if (url == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, url);
        }
        String path = fileList.path;
        if (path == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, path);
        }
        String insertedOn = fileList.insertedOn;
        if (insertedOn == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, insertedOn);
        }
        String lastModified = fileList.lastModified;
        if (lastModified == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, lastModified);
        }
        // version and idPreload are bound as given, with no conversion, and are read back with
        // getInt by the DAO's readers.
        statement.bindLong(7, fileList.version);
        statement.bindLong(8, fileList.preload ? 1 : 0);
        statement.bindLong(9, fileList.idPreload);
        statement.bindLong(10, fileList.current ? 1 : 0);
    }
}
