package channel.data;

import app.tvonline.support.b0_2;
import app.tvonline.support.w_2;

/**
 * Deletes a single channel row. Parameter 1 is the channel id.
 */
public final class DeleteChannelQuery extends b0_2 {
    @Override
    public final String c() {
        return "DELETE FROM channels WHERE id=?";
    }

    public DeleteChannelQuery(w_2 database) {
        super(database);
    }
}
