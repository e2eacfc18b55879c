/*
 * Sets the title of the files row with the given id. Parameter 1 is the title and parameter 2 is
 * the id.
 */
package channel.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateFileTitleQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE files SET title=? WHERE id=?";
    }

    public UpdateFileTitleQuery(RoomDatabase database) {
        super(database);
    }
}
