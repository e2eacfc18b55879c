package channel.data;

import app.tvonline.support.b0_2;
import app.tvonline.support.w_2;

/**
 * Deletes every channel row of one file. Parameter 1 is the fileId.
 */
public final class DeleteChannelsByFileQuery extends b0_2 {
    @Override
    public final String c() {
        return "DELETE FROM channels WHERE fileId=?";
    }

    public DeleteChannelsByFileQuery(w_2 database) {
        super(database);
    }
}
