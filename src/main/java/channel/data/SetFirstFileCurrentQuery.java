/*
 * Marks the lowest-id file current without touching the other rows. It takes no parameters, and on
 * an empty table it changes nothing.
 */
package channel.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class SetFirstFileCurrentQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE files SET current=1 WHERE id = (SELECT min(id) FROM files)";
    }

    public SetFirstFileCurrentQuery(RoomDatabase database) {
        super(database);
    }
}
