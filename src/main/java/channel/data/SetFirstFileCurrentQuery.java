package channel.data;

import app.tvonline.support.b0_2;
import app.tvonline.support.w_2;

/**
 * Sets current on the lowest id only. Other rows are left unchanged.
 */
public final class SetFirstFileCurrentQuery extends b0_2 {
    @Override
    public final String c() {
        return "UPDATE files SET current=1 WHERE id = (SELECT min(id) FROM files)";
    }

    public SetFirstFileCurrentQuery(w_2 database) {
        super(database);
    }
}
