package settings;

/** Stand-in: holds the default service type that CommonUtils.getConfigValue reads. */
public final class Services {
    public static final ServiceType DEFAULT_TYPE = new ServiceType();

    private Services() {
    }
}
