package app.tvonline.support;

import s1.g_2;

/** Stand-in: Room's EntityInsertionAdapter: e() binds one entity to the insert statement. */
public abstract class i_2 extends b0_2 {
    public i_2(w_2 database) {
        super(database);
    }

    public abstract void e(g_2 statement, Object entity);
}
