package channel.data;

import app.tvonline.support.b0_2;
import app.tvonline.support.w_2;

/**
 * Deletes one file row by id. Channel rows are not named here.
 */
public final class DeleteFileQuery extends b0_2 {
    @Override
    public final String c() {
        return "DELETE FROM files WHERE id=?";
    }

    public DeleteFileQuery(w_2 database) {
        super(database);
    }
}
