/*
 * Within the file given by parameter 4, replaces name, stream URL and logo URL on channels whose
 * name equals parameter 5 or whose stream URL equals parameter 6.
 */
package channel.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateChannelFieldsQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE channels set channelName=?, streamURL=?, logoURL=? WHERE fileId=? AND (channelName=? OR streamURL=?)";
    }

    public UpdateChannelFieldsQuery(RoomDatabase database) {
        super(database);
    }
}
