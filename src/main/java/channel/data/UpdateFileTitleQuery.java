package channel.data;

import app.tvonline.support.b0_2;
import app.tvonline.support.w_2;

/**
 * Parameter 1 is the new title, and parameter 2 is the file id.
 */
public final class UpdateFileTitleQuery extends b0_2 {
    @Override
    public final String c() {
        return "UPDATE files SET title=? WHERE id=?";
    }

    public UpdateFileTitleQuery(w_2 database) {
        super(database);
    }
}
