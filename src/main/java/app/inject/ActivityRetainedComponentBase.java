package app.inject;

/**
 * Base for ActivityRetainedCImpl, which hands out activity builders and a lifecycle object.
 */
public abstract class ActivityRetainedComponentBase implements xe.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, bf.a_2 {}
