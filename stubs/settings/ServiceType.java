package settings;

/** Stand-in: the service type that Services names. */
public final class ServiceType {
}
