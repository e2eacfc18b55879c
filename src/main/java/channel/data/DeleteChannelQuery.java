/*
 * Holds the one-parameter DELETE that ChannelFileDaoImpl.delete binds to a channel id, removing at
 * most that row.
 */
package channel.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteChannelQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM channels WHERE id=?";
    }

    public DeleteChannelQuery(RoomDatabase database) {
        super(database);
    }
}
