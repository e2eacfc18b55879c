package config;

import java.util.function.Supplier;

/** Stand-in: the locator whose supplier gives the ServiceCreator in use (plain objects by default). */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public volatile Supplier<ServiceCreator> supplier = () -> Object::new;

    private ServiceLocator() {
    }
}
