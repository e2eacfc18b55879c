package channel.data;

import app.tvonline.support.b0_2;
import app.tvonline.support.w_2;

/**
 * Unconditional UPDATE: one row gets current 1, every other row gets 0.
 */
public final class SetCurrentFileQuery extends b0_2 {
    @Override
    public final String c() {
        return "UPDATE files SET current = CASE WHEN id =? then 1 else 0 end";
    }

    public SetCurrentFileQuery(w_2 database) {
        super(database);
    }
}
