package channel.data;

import androidx.room.SharedSQLiteStatement;
import app.tvonline.support.w_2;

/**
 * Deletes one file row by id. Channel rows are not named here.
 */
public final class DeleteFileQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM files WHERE id=?";
    }

    public DeleteFileQuery(w_2 database) {
        super(database);
    }
}
