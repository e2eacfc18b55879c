/*
 * Holds the DELETE that ChannelFileDaoImpl.deleteFile binds to an id. It removes the files row
 * only, not its channels.
 */
package channel.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteFileQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM files WHERE id=?";
    }

    public DeleteFileQuery(RoomDatabase database) {
        super(database);
    }
}
