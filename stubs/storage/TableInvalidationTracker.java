package storage;

import java.util.Map;

import app.tvonline.support.n_2;
import app.tvonline.support.w_2;

/** Stand-in: Room's InvalidationTracker as the generated _Impl builds it (no shadow or view tables here). */
public final class TableInvalidationTracker extends n_2 {
    public TableInvalidationTracker(w_2 database, Map<String, String> shadowTables, Map<String, ?> viewTables, String... tables) {
        super(tables);
    }
}
