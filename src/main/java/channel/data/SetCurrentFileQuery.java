/*
 * Rewrites current on every files row in one statement: 1 where the id equals the bound value, 0
 * everywhere else, so when ids are unique at most one file stays current.
 */
package channel.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class SetCurrentFileQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE files SET current = CASE WHEN id =? then 1 else 0 end";
    }

    public SetCurrentFileQuery(RoomDatabase database) {
        super(database);
    }
}
