package channel.data;

import androidx.room.SharedSQLiteStatement;
import app.tvonline.support.w_2;

/**
 * Deletes every channel row of one file. Parameter 1 is the fileId.
 */
public final class DeleteChannelsByFileQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM channels WHERE fileId=?";
    }

    public DeleteChannelsByFileQuery(w_2 database) {
        super(database);
    }
}
