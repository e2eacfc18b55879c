/*
 * Holds the DELETE that ChannelFileDaoImpl.deleteChannelsByFileId binds to a file id, removing
 * every channel of that file.
 */
package channel.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteChannelsByFileQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM channels WHERE fileId=?";
    }

    public DeleteChannelsByFileQuery(RoomDatabase database) {
        super(database);
    }
}
