package app.tvonline.support;

import s1.g_2;

/** Stand-in: Room's EntityDeletionOrUpdateAdapter: e() binds one entity to the statement. */
public abstract class h_2<T> extends b0_2 {
    public h_2(w_2 database) {
        super(database);
    }

    public abstract void e(g_2 statement, Object entity);
}
