package app.inject;

/**
 * Application-wide component type; HiltAppBase casts its component to ApplicationComponent, which
 * this implements.
 */
public abstract class SingletonComponentBase implements ApplicationComponent,
        dagger.hilt.android.internal.managers.c_2.a_2, bf.a_2 {}
